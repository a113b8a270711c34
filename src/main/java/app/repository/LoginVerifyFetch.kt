/*
 * Sends one username to the given URL for verification.
 */
package app.repository

class LoginVerifyFetch(
    private val repository: LoginRepository,
    private val url: String,
    private val username: String,
) {
    suspend operator fun invoke() = repository.apiInterface.verifyUser(
        url,
        repository.headers(),
        HashMap<String, String>().apply {
            // Each call builds a new map whose only entry is the username.
            this["username"] = username
        }
    )
}
