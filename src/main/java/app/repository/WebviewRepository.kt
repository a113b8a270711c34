/*
 * Exposes the API service to webview fetchers; headers() is inherited from BaseRepository.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class WebviewRepository(val apiInterface: ApiService) : BaseRepository()
