/*
 * Holds the ApiService that the order, order-details and payment-method request functions call.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class PaymentsRepository(val api: ApiService) : BaseRepository() {
}
