/*
 * Fetches the filter list from the given URL through the product list repository's API service.
 */
package app.repository

class ProductFilterFetch(
    private val repository: ProductListRepository,
    private val url: String
) {
    suspend operator fun invoke() = repository.apiInterface.getFilterList(
        url,
        repository.headers()
    )
}
