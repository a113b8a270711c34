/*
 * Exposes the API service to login fetchers; headers() is inherited from BaseRepository.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class LoginRepository(val apiInterface: ApiService) : BaseRepository()
