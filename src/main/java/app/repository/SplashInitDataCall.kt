/*
 * Requests initial data from an endpoint through SplashRepository's api.
 */
package app.repository

class SplashInitDataCall(val repository: SplashRepository, val endpoint: String) {

    suspend operator fun invoke() = repository.api.getInitData(endpoint, repository.buildParams())

}
