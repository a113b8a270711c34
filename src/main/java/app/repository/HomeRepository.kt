/*
 * Holds the ApiService that HomeDashboardCall reads through apiInterface.
 */
package app.repository

import app.network.ApiService
import app.base.BaseRepository

class HomeRepository(val apiInterface: ApiService) : BaseRepository() {

}
