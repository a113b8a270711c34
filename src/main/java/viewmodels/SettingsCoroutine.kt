/*
 * Fetches settings with splashSettingsCall and assigns the wrapped Resource to settingsResult.
 */
package viewmodels

import app.base.BaseRepository
import app.repository.splashSettingsCall

internal suspend fun SplashViewModel.settingsCoroutine(pathFrom: String) {
    settingsResult.value =
        BaseRepository.safeApiCall { repository.splashSettingsCall(pathFrom) }
}
