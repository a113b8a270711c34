package app.repository

/**
 * Fetches custom API data at the URL with the details repository's headers.
 */
suspend fun getCustomApiData(
    repository: DetailsRepository,
    url: String
) = repository.apiInterface.getCustomApiData(
    url,
    repository.getHeaders()
)
