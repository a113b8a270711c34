/*
 * Checks a coupon code through the API, adding the repository's buildParams result.
 */
package app.repository

class CouponCheckCall(val repository: ApplyCouponRepository, val couponCode: String) {

    suspend operator fun invoke() = repository.api.checkCoupon(couponCode, repository.buildParams())

}
