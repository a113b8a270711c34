package app.repository

import api.ApiService
import base.BaseRepository

/**
 * Adds no members; CouponCheckCall reads `api` and the inherited buildParams.
 */
class ApplyCouponRepository(val api: ApiService) : BaseRepository() {

}
