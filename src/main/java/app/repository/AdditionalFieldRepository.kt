/*
 * Gives ApiService calls BaseRepository's headers; registerUserCall posts the sign-up fields to
 * api/wc/register with a bearer Authorization for the given token.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class AdditionalFieldRepository(val apiInterface: ApiService) : BaseRepository()

/** Registers with the sign-up form's additional fields, as the user with the given token. */
suspend fun AdditionalFieldRepository.registerUserCall(token: String, fields: HashMap<String, Any>) =
    apiInterface.registerUser("api/wc/register", baseHeaders(token), fields)
