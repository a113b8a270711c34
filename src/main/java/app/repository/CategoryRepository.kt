/*
 * Exposes the API service to category fetchers; headers() is inherited from BaseRepository.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class CategoryRepository(val apiInterface: ApiService) : BaseRepository()
