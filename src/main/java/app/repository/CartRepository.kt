/*
 * Exposes the API service to cart fetchers; headers() is inherited from BaseRepository.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class CartRepository(val apiInterface: ApiService) : BaseRepository()
