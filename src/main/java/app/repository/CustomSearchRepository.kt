/*
 * Holds an ApiService for custom search and adds nothing else to BaseRepository.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class CustomSearchRepository(val apiInterface: ApiService) : BaseRepository() {
}
