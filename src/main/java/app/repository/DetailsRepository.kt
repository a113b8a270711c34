package app.repository

import base.BaseRepository
import network.ApiService

/**
 * Exposes apiInterface for the page, post and related-post functions.
 */
class DetailsRepository(val apiInterface: ApiService) : BaseRepository() {

}
