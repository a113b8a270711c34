/*
 * Loads order details for a language, passing the token into baseHeaders, followed by the
 * pagination map.
 */
package app.repository

suspend fun orderDetails(
    repository: MyOrdersRepository,
    lang: String,
    token: String,
    pagination: HashMap<String, Any>
) = repository.api.getOrderDetails(lang, repository.baseHeaders(token), pagination)
