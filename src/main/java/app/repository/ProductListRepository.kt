/*
 * Fetches new products by URL and parameters, wrapping the call in the inherited safeCall, unlike
 * the fetch classes.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class ProductListRepository(val apiInterface: ApiService) : BaseRepository() {

    suspend fun getNewProducts(url: String, params: HashMap<String, Any>) = safeCall(call = { apiInterface.getNewProducts(url,headers(),params) })

}
