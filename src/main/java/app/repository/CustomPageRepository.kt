package app.repository

import app.api.ApiService
import app.base.BaseRepository

/**
 * Serves customPageList and getAllBlogCategories through the public apiInterface.
 */
class CustomPageRepository(val apiInterface: ApiService) : BaseRepository()
