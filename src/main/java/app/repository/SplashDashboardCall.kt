/*
 * Requests dashboard data from an endpoint through SplashRepository's api.
 */
package app.repository

class SplashDashboardCall(val repository: SplashRepository, val endpoint: String) {

    suspend operator fun invoke() = repository.api.getDashboard(endpoint, repository.buildParams())

}
