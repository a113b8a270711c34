/*
 * Loads the data for one menu id from the given URL, reaching the service through the repository's
 * api field.
 */
package app.repository

class MenuDataFetch(
    private val repository: MenuRepository,
    private val url: String,
    private val menuId: String
) {
    suspend operator fun invoke() = repository.api.getMenuData(
        url,
        repository.headers(),
        menuId
    )
}
