package app.repository

import base.BaseRepository
import network.ApiService

/**
 * Exposes api, which the discount and points functions call through.
 */
class RewardsRepository(val api: ApiService) : BaseRepository() {

}
