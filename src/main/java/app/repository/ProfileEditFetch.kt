/*
 * Sends profile details to the given URL through the same updateDetails call as the billing
 * update, with user-id headers.
 */
package app.repository

class ProfileEditFetch(
    private val repository: ProfileRepository,
    private val url: String,
    private val user_id: String,
    private val details: HashMap<String, Any>
) {

    suspend operator fun invoke() = repository.apiInterface.updateDetails(
        url,
        repository.headers(user_id),
        details
    )
}
