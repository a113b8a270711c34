/*
 * Loads products related to productId through RelatedProductsCall and publishes the Resource to
 * relatedProductsResult.
 */
package viewmodels

import app.base.BaseRepository
import app.repository.RelatedProductsCall

internal suspend fun ProductDetailsViewModel.relatedProductsCoroutine(productId: String) {
    relatedProductsResult.value =
        BaseRepository.safeApiCall { RelatedProductsCall(repository, productId)() }
}
