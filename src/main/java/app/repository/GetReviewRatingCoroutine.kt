/*
 * Sends an Int-valued body to get a product's review rating, with base headers.
 */
package app.repository

suspend fun getReviewRating(
    repository: ReviewsRepository,
    productId: String,
    body: HashMap<String, Int>
) = repository.apiInterface.getReviewRating(productId, body, repository.baseHeaders())
