/*
 * Creates ApiService instances with Retrofit over a client the caller chooses; client offers one
 * lazily built instance to share.
 */
package helpers

import app.network.ApiService
import common.apiBaseUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each create call builds a new Retrofit. The trailing slash is added because Retrofit requires
 * base URLs to end in '/'.
 */
object ApiServiceFactory {
    /** One client for the whole app, so its connections and threads are shared. */
    val client: OkHttpClient by lazy { OkHttpClient() }

    /** The store's server at common.apiBaseUrl, over the given client, with Gson for the answers. */
    fun create(client: OkHttpClient): ApiService = Retrofit.Builder()
        .baseUrl("$apiBaseUrl/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
