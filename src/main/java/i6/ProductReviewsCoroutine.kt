package i6

import app.base.BaseRepository
import app.repository.productReviewsCall
import java.util.HashMap

/**
 * Main thread only; the last reviews Resource is replayed to new observers.
 */
internal suspend fun ProductDetailsViewModel.productReviewsCoroutine(
    productId: String,
    filters: HashMap<String, Any>
) {
    productReviewsResult.value =
        BaseRepository.safeApiCall { repository.productReviewsCall(productId, filters) }
}
