package app.bravimex.android.network.models.userProfile

/** The signed-in user's profile. */
class UserProfileData

/** A billing address. */
class Billing

/** A shipping address. */
class Shipping
