package app.repository

/**
 * Uses buildHeaders, so the token is whatever v_2.z holds at call time.
 */
suspend fun logout(repository: MyAppsRepository) =
    repository.api.logout(repository.buildHeaders())
