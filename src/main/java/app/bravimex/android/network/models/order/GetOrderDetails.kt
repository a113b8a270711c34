package app.bravimex.android.network.models.order

/** The body that asks for an order's details. */
class GetOrderDetails
