/*
 * Loads a product's variations through ProductVariationsCall and writes the wrapped Resource to
 * productVariationsResult.
 */
package viewmodels

import app.base.BaseRepository
import app.repository.ProductVariationsCall

internal suspend fun ProductDetailsViewModel.productVariationsCoroutine(productId: String) {
    productVariationsResult.value =
        BaseRepository.safeApiCall { ProductVariationsCall(repository, productId)() }
}
