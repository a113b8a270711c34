/*
 * Requests auth cookies from the endpoint, with the password fed into buildParams to form the
 * request parameters.
 */
package app.repository

class LoginUserAuthCookiesCall(val repository: LoginRepository, val endpoint: String, val password: String) {

    suspend operator fun invoke() : Any?{
        return repository.apiInterface.getUserAuthCookies(endpoint, repository.buildParams(password))
    }
}
