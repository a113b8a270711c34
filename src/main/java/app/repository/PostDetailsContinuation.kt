package app.repository

/**
 * Fetches a post's details at the URL, forwarding params with the details repository's headers.
 */
suspend fun getPostDetails(
    repository: DetailsRepository,
    url: String,
    params: HashMap<String, Any>
) = repository.apiInterface.getPostDetails(
    url,
    repository.getHeaders(),
    params
)
