/*
 * Requests order details by sending the GetOrderDetails body to the URL with the payments
 * repository's headers.
 */
package app.repository

import app.bravimex.android.network.models.order.GetOrderDetails

suspend fun getOrderDetails(
    repository: PaymentsRepository,
    url: String,
    body: GetOrderDetails
) =
    repository.api.getOrderDetails(
        url,
        repository.getHeaders(),
        body
    )
