/*
 * Holds the ApiService used by the Splash call classes; settings come through an extension
 * function instead.
 */
package app.repository

import app.network.ApiService
import app.base.BaseRepository

class SplashRepository(val api: ApiService) : BaseRepository() {

}

suspend fun SplashRepository.splashSettingsCall(endpoint: String) = api.getSettings(endpoint, buildParams())
