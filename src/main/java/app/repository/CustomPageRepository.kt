/*
 * Holds the API service used by customPageList and getAllBlogCategories, and adds nothing to
 * BaseRepository.
 */
package app.repository

import app.network.ApiService
import app.base.BaseRepository

class CustomPageRepository(val apiInterface: ApiService) : BaseRepository()
