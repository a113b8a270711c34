package app.repository

import base.BaseRepository
import network.ApiService

/**
 * Holds apiInterface for callers; this class declares no requests itself.
 */
class CustomSearchRepository(val apiInterface: ApiService) : BaseRepository() {
}
