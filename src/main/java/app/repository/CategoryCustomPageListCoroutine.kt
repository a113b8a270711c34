/*
 * Fetches a custom page list for an id through a CategoryRepository, attaching its base headers.
 */
package app.repository

suspend fun categoryCustomPageList(
    repository: CategoryRepository,
    customPageId: String
) = repository.apiInterface.getCustomPageList(
    customPageId,
    repository.baseHeaders()
)
