/*
 * Holds the API service used by orderDetails and adds no members of its own.
 */
package app.repository

import app.network.ApiService
import app.base.BaseRepository

class MyOrdersRepository(val api: ApiService) : BaseRepository()
