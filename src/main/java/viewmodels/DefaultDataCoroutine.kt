/*
 * Loads default data through SplashDefaultDataCall and stores the wrapped Resource in
 * defaultDataResult.
 */
package viewmodels

import app.base.BaseRepository
import app.repository.SplashDefaultDataCall

internal suspend fun SplashViewModel.defaultDataCoroutine(pathFrom: String) {
    defaultDataResult.value =
        BaseRepository.safeApiCall { SplashDefaultDataCall(repository, pathFrom)() }
}
