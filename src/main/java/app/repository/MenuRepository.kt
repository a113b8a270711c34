/*
 * Names its API service api rather than apiInterface, unlike the other repositories here.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class MenuRepository(val api: ApiService) : BaseRepository()
