package app.repository

import androidx.appcompat.app.Session
import app.network.ApiService
import app.base.BaseRepository

/**
 * Requests made through this repository use buildHeaders, not baseHeaders.
 */
class MyAppsRepository(val api: ApiService) : BaseRepository() {

    // Request headers carrying the current access token and the service key.
    fun buildHeaders(): HashMap<String, Any> {
        val headers = HashMap<String, Any>()
        // Read on each call, so later changes reach the next request.
        headers["Authorization"] = "Bearer ${Session.token}"
        headers["key"] = "YOUR_API_KEY"
        headers["Content-Type"] = "application/json"
        headers["X-App-Device-Type"] = "Android"
        return headers
    }
}
