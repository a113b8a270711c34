package app.repository

import base.BaseRepository
import network.ApiService

/**
 * deleteUser reaches apiInterface through this public constructor property.
 */
class SettingsRepository(val apiInterface: ApiService) : BaseRepository() {
}
