/*
 * Fetches the dashboard through HomeDashboardCall and publishes the wrapped Resource to
 * dashboardResult.
 */
package viewmodels

import app.base.BaseRepository
import app.repository.HomeDashboardCall

internal suspend fun HomeViewModel.asyncDashboardCoroutine(pathFrom: String) {
    dashboardResult.value =
            BaseRepository.safeApiCall { HomeDashboardCall(repository, pathFrom)() }
}
