/*
 * Registers a user with a token and a field map, and stores the resulting LoginData Resource in
 * registerResult.
 */
package viewmodels

import app.base.BaseRepository
import app.repository.registerUserCall
import java.util.HashMap

internal suspend fun AdditionalFieldViewModel.registerUserCoroutine(
    token: String,
    fields: HashMap<String, Any>
) {
    registerResult.value = BaseRepository.safeApiCall { repository.registerUserCall(token, fields) }
}
