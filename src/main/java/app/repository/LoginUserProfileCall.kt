/*
 * Fetches a user profile using authToken and params built from userId, returning the untyped
 * result as Any?.
 */
package app.repository

class LoginUserProfileCall(val repository: LoginRepository, val authToken: String, val userId: String) {

    suspend operator fun invoke() : Any?{
        return repository.apiInterface.getUserProfile(authToken, repository.buildParams(userId))
    }
}
