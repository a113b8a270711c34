package app.repository

/**
 * Fetches payment methods at the URL using the payments repository's headers.
 */
suspend fun getPaymentMethods(
    repository: PaymentsRepository,
    url: String
) = repository.api.getPaymentMethods(
    url,
    repository.getHeaders(),
)
