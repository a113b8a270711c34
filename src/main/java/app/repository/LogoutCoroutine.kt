package app.repository

/**
 * Uses buildHeaders, so the token is whatever Session.token holds at call time.
 */
suspend fun logout(repository: MyAppsRepository) =
    repository.api.logout(repository.buildHeaders())
