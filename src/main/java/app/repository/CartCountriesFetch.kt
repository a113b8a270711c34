/*
 * Fetches the country list from the given URL using the cart repository's headers.
 */
package app.repository

class CartCountriesFetch(
    private val repository: CartRepository,
    private val url: String
) {
    suspend operator fun invoke() = repository.apiInterface.getAllCountries(
        url,
        repository.headers()
    )
}
