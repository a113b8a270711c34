/*
 * Loads the variations of one product by productId through the repository.
 */
package app.repository

class ProductVariationsCall(val repository: ProductDetailsRepository, val productId: String) {

    suspend operator fun invoke() = repository.apiInterface.getProductVariations(productId, repository.buildParams())

}
