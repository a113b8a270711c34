package app.bravimex.android.network.models.checkoutFields

/** The checkout form's fields as the server sends them. */
class CheckoutFieldData

/** A store-defined checkout field and what the user typed into it. */
class CustomCheckoutField(var userInput: String = "")
