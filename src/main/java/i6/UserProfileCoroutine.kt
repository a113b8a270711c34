package i6

import app.base.BaseRepository
import app.repository.addressUserProfileCall

internal suspend fun AddressViewModel.userProfileCoroutine(
    userId: String,
    token: String
) {
    userProfileResult.value =
        BaseRepository.safeApiCall { repository.addressUserProfileCall(userId, token) }
    // Reset to null so a stale profile is not delivered twice.
    userProfileResult.value = null
}
