/*
 * Fetches the user profile, publishes it, then resets userProfileResult to null.
 */
package viewmodels

import app.base.BaseRepository
import app.repository.AddressUserProfileCall

internal suspend fun AddressViewModel.userProfileCoroutine(
    userId: String,
    token: String
) {
    // AddressUserProfileCall takes token before userId, the reverse of this function's parameter
    // order.
    userProfileResult.value =
        BaseRepository.safeApiCall { AddressUserProfileCall(repository, token, userId)() }
    userProfileResult.value = null
}
