package app.bravimex.android.network.models.rewards

/** The body that asks for the discount that reward points give. */
class EffectiveRewardsDiscountModel
