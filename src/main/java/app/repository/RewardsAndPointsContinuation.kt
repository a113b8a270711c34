package app.repository

/**
 * Fetches rewards and points at the URL with the rewards repository's headers.
 */
suspend fun getRewardsAndPoints(
    repository: RewardsRepository,
    url: String
) = repository.api.getRewardsAndPoints(
    url,
    repository.getHeaders()
)
