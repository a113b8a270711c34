/*
 * Loads reviews for productId, sending the caller's queryParams alongside the repository's
 * buildParams result.
 */
package app.repository

class ProductReviewsCall(val repository: ProductDetailsRepository, val productId: String, val queryParams: HashMap<String, Any>) {

    suspend operator fun invoke() = repository.apiInterface.getProductReviews(productId, queryParams, repository.buildParams())

}
