/*
 * Fetches search data for a page id; the headers go between the page id and the pagination map.
 */
package app.repository

suspend fun fetchCustomSearchData(
    repository: CustomSearchRepository,
    pageId: String,
    pagination: HashMap<String, Any>
) = repository.apiInterface.fetchCustomSearchData(pageId, repository.baseHeaders(), pagination)
