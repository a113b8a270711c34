package app.repository

import app.base.BaseRepository
import app.network.ApiService

/**
 * Used by PasswordChangeFetch and ProfileEditFetch, and both pass user_id to headers.
 */
class ProfileRepository(val api: ApiService) : BaseRepository()
