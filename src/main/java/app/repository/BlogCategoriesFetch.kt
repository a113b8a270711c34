/*
 * Fetches all blog categories from the given URL, sending the category repository's default
 * headers.
 */
package app.repository

class BlogCategoriesFetch(
    private val repository: CategoryRepository,
    private val url : String
) {
    suspend operator fun invoke() = repository.apiInterface.getAllBlogCategories(
        url,
        repository.headers()
    )
}
