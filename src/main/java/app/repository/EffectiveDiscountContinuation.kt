/*
 * Posts the effective rewards discount body to the URL through the rewards repository's API and
 * headers.
 */
package app.repository

import app.bravimex.android.network.models.rewards.EffectiveRewardsDiscountModel

suspend fun getEffectiveDiscount(
    repository: RewardsRepository,
    url: String,
    body: EffectiveRewardsDiscountModel
) =
    repository.api.getEffectiveDiscount(
        url,
        repository.getHeaders(),
        body
    )
