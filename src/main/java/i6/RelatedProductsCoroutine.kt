package i6

import app.base.BaseRepository
import app.repository.relatedProductsCall

/**
 * Main thread only; the stored Resource is replayed to each new observer.
 */
internal suspend fun ProductDetailsViewModel.relatedProductsCoroutine(productId: String) {
    relatedProductsResult.value =
        BaseRepository.safeApiCall { repository.relatedProductsCall(productId) }
}
