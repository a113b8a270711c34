package app.repository

import api.ApiService
import base.BaseRepository

/**
 * Adds no members; the three Splash calls share its `api` field and buildParams.
 */
class SplashRepository(val api: ApiService) : BaseRepository() {

}
