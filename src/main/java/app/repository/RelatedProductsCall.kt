/*
 * Loads products related to productId through ProductDetailsRepository's ApiService.
 */
package app.repository

class RelatedProductsCall(val repository: ProductDetailsRepository, val productId: String) {

    suspend operator fun invoke() = repository.apiInterface.getRelatedProducts(productId, repository.buildParams())

}
