/*
 * Requests rewards and points from the given URL with the cart repository's default headers.
 */
package app.repository

class CartRewardsFetch(
    private val repository: CartRepository,
    private val url: String
) {
    suspend operator fun invoke() = repository.apiInterface.getRewardsAndPoints(
        url,
        repository.headers()
    )
}
