package app.repository

/**
 * Fetches related posts at the URL, forwarding params with the details repository's headers.
 */
suspend fun getRelatedPosts(
    repository: DetailsRepository,
    url: String,
    params: HashMap<String, Any>
) = repository.apiInterface.getRelatedPosts(
    url,
    repository.getHeaders(),
    params
)
