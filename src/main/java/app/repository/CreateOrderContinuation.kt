/*
 * Creates an order through the payments API, sending headers built from the token along with
 * params.
 */
package app.repository

suspend fun createOrder(
    repository: PaymentsRepository,
    url: String,
    token: String,
    params: HashMap<String, Any>
) = repository.api.createOrder(
    url,
    repository.getHeaders(token),
    params
)
