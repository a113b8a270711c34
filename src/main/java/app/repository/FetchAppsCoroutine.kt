/*
 * Requests apps with the current-session headers from buildHeaders plus the caller's pagination
 * map.
 */
package app.repository

suspend fun fetchApps(
    repository: MyAppsRepository,
    pagination: HashMap<String, Any>
) = repository.api.fetchApps(repository.buildHeaders(), pagination)
