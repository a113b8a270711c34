/*
 * Requests rewards and points from the given URL through the product details repository.
 */
package app.repository

class ProductDetailsRewardsFetch(
    private val repository: ProductDetailsRepository,
    private val url: String
){
    suspend operator fun invoke() = repository.apiInterface.getRewardsAndPoints(url, repository.headers())

}
