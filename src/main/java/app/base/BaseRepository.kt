/*
 * Builds header maps for ApiService calls and wraps a call's outcome in a Resource. baseHeaders
 * and getAuthHeaders start from headers and add a bearer or Basic Authorization; getHeaders and
 * buildParams only forward. Session is read on each call, so a new client pair applies to the next
 * request.
 */
package app.base

import androidx.appcompat.app.Session
import app.data.Resource
import okhttp3.Credentials
import retrofit2.HttpException
import java.io.IOException

/**
 * Builds the header maps that the store's server expects, from the chosen store's client id and
 * secret (Session.clientId, Session.clientSecret), read on every call, and turns a request's
 * answer into a Resource.
 */
open class BaseRepository {

    /**
     * Each call returns a new map; user_id appears only for a non-null userId.
     */
    fun headers(userId: String? = null): HashMap<String, Any> {
        val headers = HashMap<String, Any>()
        headers["client_id"] = Session.clientId
        headers["client_secret"] = Session.clientSecret
        headers["X-App-Device-Type"] = "Android"
        if (userId != null) headers["user_id"] = userId
        return headers
    }

    /** With a token, the request is made as that user. */
    fun baseHeaders(token: String? = null): HashMap<String, Any> {
        val headers = headers()
        // Token abc gives Bearer abc; a null token leaves Authorization out.
        if (token != null) headers["Authorization"] = "Bearer $token"
        return headers
    }

    fun getHeaders(token: String? = null) = baseHeaders(token)

    fun buildParams(userId: String? = null) = headers(userId)

    fun getAuthHeaders(username: String, password: String): HashMap<String, Any> {
        val headers = headers()
        headers["Authorization"] = Credentials.basic(username, password)
        return headers
    }

    suspend fun <T> safeCall(call: suspend () -> T): Resource<T> = safeApiCall(call)

    companion object {
        /**
         * An HTTP error keeps its code and body; a failure to reach the server or to read its
         * answer (an IOException) is a network error; any other failure keeps its message.
         */
        suspend fun <T> safeApiCall(call: suspend () -> T): Resource<T> = try {
            // call() runs inside the try, so even a parse failure becomes a Failure; HttpException
            // is listed first because the general Exception branch would otherwise take it without
            // its code.
            Resource.Success(call())
        } catch (e: HttpException) {
            Resource.Failure(false, e.code(), e.response()?.errorBody()?.string())
        } catch (e: Exception) {
            Resource.Failure(e is IOException, null, e.message)
        }
    }
}
