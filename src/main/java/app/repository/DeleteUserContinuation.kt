package app.repository

/**
 * Requests user deletion at the URL, with auth headers built from the username and password.
 */
suspend fun deleteUser(
    repository: SettingsRepository,
    url: String,
    username: String,
    password: String
) = repository.apiInterface.deleteUser(
    url,
    repository.getAuthHeaders(username, password)
)
