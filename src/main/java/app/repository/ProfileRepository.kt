/*
 * Exposes the API service to profile fetchers; headers() is inherited from BaseRepository.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class ProfileRepository(val apiInterface: ApiService) : BaseRepository()
