/*
 * Holds the API service that billing calls use; headers() is inherited from BaseRepository.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class BillingRepository(val apiInterface: ApiService) : BaseRepository()
