/*
 * Loads the country list for a language, with base headers from ProfileRepository.
 */
package app.repository

suspend fun getAllCountries(
    repository: ProfileRepository,
    lang: String
) = repository.apiInterface.getAllCountries(lang, repository.baseHeaders())
