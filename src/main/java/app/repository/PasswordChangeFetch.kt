/*
 * Submits password-change parameters to the given URL, with headers built from the user id.
 */
package app.repository

class PasswordChangeFetch(
    private val repository: ProfileRepository,
    private val url: String,
    private val user_id: String,
    private val params: HashMap<String, String>
) {

    suspend operator fun invoke() = repository.apiInterface.changePassword(
        url,
        repository.headers(user_id),
        params
    )
}
