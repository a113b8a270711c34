/*
 * Fetches a user profile, passing the caller's token into baseHeaders rather than using the
 * no-argument form.
 */
package app.repository

suspend fun getUserProfile(
    repository: ProfileRepository,
    userId: String,
    token: String
) = repository.apiInterface.getUserProfile(userId, repository.baseHeaders(token))
