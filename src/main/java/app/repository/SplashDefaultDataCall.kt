/*
 * Requests default data from an endpoint through SplashRepository's api.
 */
package app.repository

class SplashDefaultDataCall(val repository: SplashRepository, val endpoint: String) {

    suspend operator fun invoke() = repository.api.getDefaultData(endpoint, repository.buildParams())

}
