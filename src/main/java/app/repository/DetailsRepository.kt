/*
 * Holds the ApiService that the custom-data, page, post and related-post request functions call.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class DetailsRepository(val apiInterface: ApiService) : BaseRepository() {

}
