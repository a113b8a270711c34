/*
 * Holds the API service shared by the review list, rating and submit calls.
 */
package app.repository

import app.network.ApiService
import app.base.BaseRepository

class ReviewsRepository(val apiInterface: ApiService) : BaseRepository()
