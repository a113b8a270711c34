package app.bravimex.android.network.models.cart

/** One cart line; quantity is an integer kept as text. */
data class CartProductItem(
    val id: Int = 0,
    val name: String = "",
    val attributes: String = "",
    var quantity: String = "1",
    var price: String = "",
    var oldPrice: String = ""
)
