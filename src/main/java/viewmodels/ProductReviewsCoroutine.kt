/*
 * Fetches a product's reviews, passes the filters map to ProductReviewsCall, and publishes the
 * Resource to productReviewsResult.
 */
package viewmodels

import app.base.BaseRepository
import app.repository.ProductReviewsCall
import java.util.HashMap

internal suspend fun ProductDetailsViewModel.productReviewsCoroutine(
    productId: String,
    filters: HashMap<String, Any>
) {
    productReviewsResult.value =
        BaseRepository.safeApiCall { ProductReviewsCall(repository, productId, filters)() }
}
