/*
 * forgotPasswordCall posts a two-key body of email and password to the fixed reset path, with base
 * headers and no token.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class ForgotPasswordRepository(val apiInterface: ApiService) : BaseRepository()

suspend fun ForgotPasswordRepository.forgotPasswordCall(email: String, password: String) =
    apiInterface.forgotPassword(
        headers(),
        HashMap<String, String>().apply {
            this["email"] = email
            this["password"] = password
        }
    )
