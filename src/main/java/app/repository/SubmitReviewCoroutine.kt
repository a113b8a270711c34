/*
 * Submits a review body for a product, with base headers from the repository.
 */
package app.repository

suspend fun submitReview(
    repository: ReviewsRepository,
    productId: String,
    body: HashMap<String, Any>
) = repository.apiInterface.submitReview(productId, body, repository.baseHeaders())
