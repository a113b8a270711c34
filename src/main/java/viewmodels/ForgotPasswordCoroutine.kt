/*
 * Runs the forgot-password request and publishes its Resource.
 */
package viewmodels

import app.base.BaseRepository
import app.repository.forgotPasswordCall

internal suspend fun ForgotPasswordViewModel.forgotPasswordCoroutine(
    email: String,
    password: String
) {
    forgotPasswordResult.value =
        BaseRepository.safeApiCall { repository.forgotPasswordCall(email, password) }
    // Clearing at once means active observers see the result, while observers that attach later
    // get null.
    forgotPasswordResult.value = null
}
