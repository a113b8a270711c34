/*
 * Fetches the custom page list for an id, sending the repository's base headers.
 */
package app.repository

suspend fun customPageList(
    repository: CustomPageRepository,
    customPageId: String
) = repository.apiInterface.getCustomPageList(customPageId, repository.baseHeaders())
