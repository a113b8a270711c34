/*
 * Requests init data through SplashInitDataCall and stores the wrapped Resource in initDataResult.
 */
package viewmodels

import app.base.BaseRepository
import app.repository.SplashInitDataCall

internal suspend fun SplashViewModel.initDataCoroutine(pathFrom: String) {
    initDataResult.value =
        BaseRepository.safeApiCall { SplashInitDataCall(repository, pathFrom)() }
}
