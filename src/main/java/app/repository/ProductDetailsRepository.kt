/*
 * Exposes the API service to product detail fetchers; headers() is inherited from BaseRepository.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class ProductDetailsRepository(val apiInterface: ApiService) : BaseRepository()
