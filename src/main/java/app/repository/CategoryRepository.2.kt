package app.repository

import app.api.ApiService
import app.base.BaseRepository

/**
 * apiInterface stays public because top-level request functions call it directly.
 */
class CategoryRepository(val apiInterface: ApiService) : BaseRepository()
