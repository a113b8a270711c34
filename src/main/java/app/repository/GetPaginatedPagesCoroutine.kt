/*
 * Fetches one page of pages for a page list id; the headers come before the pagination map.
 */
package app.repository

suspend fun getPaginatedPages(
    repository: PageListRepository,
    customerPageListId: String,
    pagination: HashMap<String, Any>
) = repository.api.getPaginatedPages(customerPageListId, repository.baseHeaders(), pagination)
