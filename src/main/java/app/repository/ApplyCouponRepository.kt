/*
 * Exposes the ApiService as api so CouponCheckCall can check coupons.
 */
package app.repository

import app.network.ApiService
import app.base.BaseRepository

class ApplyCouponRepository(val api: ApiService) : BaseRepository() {

}
