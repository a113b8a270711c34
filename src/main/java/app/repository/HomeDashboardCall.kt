/*
 * Requests dashboard data from the given endpoint through HomeRepository's ApiService.
 */
package app.repository

class HomeDashboardCall(val repository: HomeRepository, val endpoint: String) {

    suspend operator fun invoke() = repository.apiInterface.getDashboard(endpoint, repository.buildParams())

}
