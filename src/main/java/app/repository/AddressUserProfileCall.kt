/*
 * Fetches a user profile, passing authToken and params built from userId.
 */
package app.repository

class AddressUserProfileCall(val repository: AddressRepository, val authToken: String, val userId: String) {

    suspend operator fun invoke() = repository.apiInterface.getUserProfile(authToken, repository.buildParams(userId))
}
