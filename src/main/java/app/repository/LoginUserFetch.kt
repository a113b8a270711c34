/*
 * Posts the caller's login parameters to the given URL; headers() is called without a user id.
 */
package app.repository

class LoginUserFetch(
    private val repository: LoginRepository,
    private val url: String,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() = repository.apiInterface.userLogin(
        url,
        repository.headers(),
        params
    )
}
