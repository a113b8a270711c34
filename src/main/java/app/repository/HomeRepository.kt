package app.repository

import api.ApiService
import base.BaseRepository

/**
 * Adds no members; the buildParams used by HomeDashboardCall is inherited from BaseRepository.
 */
class HomeRepository(val apiInterface: ApiService) : BaseRepository() {

}
