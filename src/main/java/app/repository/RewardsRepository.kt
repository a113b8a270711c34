/*
 * Holds the ApiService that the rewards-and-points and effective-discount request functions call.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class RewardsRepository(val api: ApiService) : BaseRepository() {

}
