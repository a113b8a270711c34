/*
 * Captures ArrayList<CartProductItem?>? as a runtime type so Gson can parse the stored cart array.
 */
package app.bravimex.android.network

import app.bravimex.android.network.models.cart.CartProductItem

import com.google.gson.reflect.TypeToken

class QuantityOfProductAddedInCartTypeToken :
    TypeToken<ArrayList<CartProductItem?>?>()
