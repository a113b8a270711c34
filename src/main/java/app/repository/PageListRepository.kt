/*
 * Holds the API service used by getPaginatedPages and adds nothing to BaseRepository.
 */
package app.repository

import app.network.ApiService
import app.base.BaseRepository

class PageListRepository(val api: ApiService) : BaseRepository()
