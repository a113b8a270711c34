/*
 * Loads one product's details by productId through ProductDetailsRepository's ApiService.
 */
package app.repository

class ProductDetailsCall(val repository: ProductDetailsRepository, val productId: String) {

    suspend operator fun invoke() = repository.apiInterface.getProductDetails(productId, repository.buildParams())

}
