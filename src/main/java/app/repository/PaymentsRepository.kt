package app.repository

import base.BaseRepository
import network.ApiService

/**
 * Exposes api, which the order and payment-method functions call through.
 */
class PaymentsRepository(val api: ApiService) : BaseRepository() {
}
