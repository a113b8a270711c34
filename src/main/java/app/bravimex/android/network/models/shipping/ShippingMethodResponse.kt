package app.bravimex.android.network.models.shipping

/** The shipping methods offered for the cart. */
class ShippingMethodResponse
