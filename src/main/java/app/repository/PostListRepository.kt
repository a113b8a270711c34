/*
 * Pairs an ApiService with BaseRepository's header builders and safeCall.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class PostListRepository(val api: ApiService) : BaseRepository()
