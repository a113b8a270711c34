package app.repository

import app.api.ApiService
import app.base.BaseRepository

/**
 * apiInterface stays public because getAllCountries and getUserProfile call it directly.
 */
class ProfileRepository(val apiInterface: ApiService) : BaseRepository()
