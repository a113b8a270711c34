package app.repository

import app.base.BaseRepository
import app.network.ApiService

/**
 * api is public so BlogCategoriesFetch can call it directly.
 */
class CategoryRepository(val api: ApiService) : BaseRepository()
