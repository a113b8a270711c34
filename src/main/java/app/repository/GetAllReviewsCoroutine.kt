/*
 * Lists a product's reviews page by page; here the pagination map comes before the headers
 * argument.
 */
package app.repository

suspend fun getAllReviews(
    repository: ReviewsRepository,
    productId: String,
    pagination: HashMap<String, Any>
) = repository.apiInterface.getAllReviews(productId, pagination, repository.baseHeaders())
