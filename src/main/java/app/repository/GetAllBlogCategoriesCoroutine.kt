/*
 * Loads all blog categories for a language, sending the repository's base headers.
 */
package app.repository

suspend fun getAllBlogCategories(
    repository: CustomPageRepository,
    lang: String
) = repository.apiInterface.getAllBlogCategories(lang, repository.baseHeaders())
