package app.repository

import app.base.BaseRepository
import app.network.ApiService

/**
 * Holds the ApiService that deleteUser calls, alongside this repository's getAuthHeaders.
 */
class SettingsRepository(val apiInterface: ApiService) : BaseRepository() {
}
