/*
 * Sends a user's billing details to the given URL, with headers built from that user's id.
 */
package app.repository

class BillingDetailsUpdate(
    private val repository: BillingRepository,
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
