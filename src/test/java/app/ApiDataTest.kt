/*
 * Robolectric tests for ApiData's stored data. They cover merging and updating cart lines,
 * tolerating duplicate or malformed stored JSON, the recently-viewed list, round trips of saved
 * records, the web-view flag and the Gson list type tokens. storeCart plants raw JSON in the
 * preferences file to reach states that ApiData wouldn't write itself.
 */
package app

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.bravimex.android.network.AllShippingCountriesTypeToken
import app.bravimex.android.network.ApiData
import app.bravimex.android.network.MorePagesDataTypeToken
import app.bravimex.android.network.ProductLinesTypeToken
import app.bravimex.android.network.QuantityOfProductAddedInCartTypeToken
import app.bravimex.android.network.models.asyncDashboard.Value
import app.bravimex.android.network.models.cart.CartProductItem
import app.bravimex.android.network.models.countries.CountryDataItem
import app.bravimex.android.network.models.defaultData.DefaultData
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ApiDataTest {
    /**
     * Robolectric builds a fresh application for each test, so saved preferences don't carry over
     * between tests.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Cart line named "Shirt <id>" with a fixed last argument of "12". Price is 10 and attributes
     * are empty unless given.
     */
    private fun item(id: Int, quantity: String, price: String = "10", attributes: String = "") =
        CartProductItem(id, "Shirt $id", attributes, quantity, price, "12")

    /**
     * Writes straight to the cart_products key, bypassing ApiData. commit finishes the write
     * before the test reads it.
     */
    private fun storeCart(json: String) =
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString("cart_products", json).commit()

    @Test
    fun cartMergesEqualProductsAndUpdatesByPositionAndId() {
        ApiData.addCartProduct(context, item(1, "2"))
        // Same id and attributes as the first line, so the two merge: quantities add to 5 and the
        // later price 9 replaces 10.
        ApiData.addCartProduct(context, item(1, "3", price = "9"))
        // Different attributes make a separate line, even with the same id.
        ApiData.addCartProduct(context, item(1, "1", attributes = "red"))
        ApiData.addCartProduct(context, item(2, "1"))
        val cart = ApiData.getCartProducts(context)
        assertEquals(listOf("5", "1", "1"), cart.map { it.quantity })
        assertEquals("9", cart[0].price)

        // Position 1 is the red line, and a valid position returns true.
        assertTrue(ApiData.setCartQuantity(1, context, "4"))
        // The third line, whose id is 2, becomes 7.
        ApiData.setCartQuantityWithId(2, context, "7")
        assertEquals(listOf("5", "4", "7"), ApiData.getCartProducts(context).map { it.quantity })

        // Removing position 0 drops the merged line and leaves the red id 1 line and the id 2
        // line.
        ApiData.removeCartProduct(0, context)
        assertEquals(listOf(1, 2), ApiData.getCartProducts(context).map { it.id })
    }

    @Test
    fun cartDeDuplicatesAndRejectsBadPositions() {
        // Two identical id 1 lines written raw read back as one.
        storeCart(Gson().toJson(listOf(item(1, "1"), item(1, "1"), item(2, "1"))))
        assertEquals(listOf(1, 2), ApiData.getCartProducts(context).map { it.id })

        // Position 5 is out of range, so a toast reports the error and both lines stay.
        ApiData.removeCartProduct(5, context)
        assertEquals("Error removing product", ShadowToast.getTextOfLatestToast())
        assertEquals(2, ApiData.getCartProducts(context).size)
        assertFalse(ApiData.setCartQuantity(9, context, "2"))
    }

    @Test
    fun emptyOrMalformedCart() {
        // On an empty cart every position is out of range.
        assertFalse(ApiData.setCartQuantity(0, context, "2"))
        assertEquals("Error updating quantity", ShadowToast.getTextOfLatestToast())

        // Unparsable JSON reads as an empty cart, and adding then starts a fresh cart holding only
        // the new line.
        storeCart("not json")
        assertTrue(ApiData.getCartProducts(context).isEmpty())
        assertFalse(ApiData.setCartQuantity(0, context, "2"))
        ApiData.addCartProduct(context, item(3, "1"))
        assertEquals(listOf(3), ApiData.getCartProducts(context).map { it.id })
    }

    @Test
    fun recentlyViewedDropsTheSameProductItsParentAndVariations() {
        val data = ApiData.ApiDataHolder.getInstance()
        data.addRecentlyViewedProduct(context, Value(7), "")
        data.addRecentlyViewedProduct(context, Value(11, parent_id = 10), "")
        data.addRecentlyViewedProduct(context, Value(12, parent_id = 10), "")
        data.addRecentlyViewedProduct(context, Value(8), "")
        // Adding parent 10 removes its variations 11 and 12 and puts 10 at the front, newest
        // first: 10, 8, 7. Its selection string is kept as lastViewedSelection.
        data.addRecentlyViewedProduct(context, Value(10), "size=M")
        assertEquals(listOf(10, 8, 7), ApiData.getRecentlyViewedProducts(context).map { it.id })
        assertEquals(Pair(Value(10), "size=M"), data.lastViewedSelection)

        // Variation 13 in turn replaces its parent 10 at the front.
        data.addRecentlyViewedProduct(context, Value(13, parent_id = 10), "")
        assertEquals(listOf(13, 8, 7), ApiData.getRecentlyViewedProducts(context).map { it.id })
    }

    @Test
    fun savedAppDataReadsBack() {
        assertNull(ApiData.getLoginData(context))
        assertNull(ApiData.getDashboardData(context))
        ApiData.saveDefaultData(context, """{"store_authorization":1}""")
        assertEquals(1, ApiData.getDefaultData(context).store_authorization)
        ApiData.saveLoginData(context, "{}")
        ApiData.saveUserProfileData(context, "{}")
        ApiData.saveSettingsData(context, "{}")
        assertNotNull(ApiData.getLoginData(context))
        assertNotNull(ApiData.getUserProfileData(context))
        assertNotNull(ApiData.getSettingsData(context))

        ApiData.saveAuthCookies(context, "{}")
        assertNotNull(ApiData.getAuthCookies(context))
        // Saving an empty string makes the cookies read back as null again.
        ApiData.saveAuthCookies(context, "")
        assertNull(ApiData.getAuthCookies(context))

        // The null entry survives the round trip and counts toward the size of 2.
        ApiData.saveAllCountries(context, listOf(CountryDataItem(), null))
        assertEquals(2, ApiData.getAllCountries(context).size)
        ApiData.saveBillingCountries(context, arrayListOf(CountryDataItem()))
        assertEquals(1, ApiData.getBillingCountries(context).size)
        assertTrue(ApiData.getCategoryChildList(context).isEmpty())
    }

    @Test
    fun webViewInterfaceIsOnOnlyForOne() {
        // Only 1 turns the interface on; 2 and a missing post_settings both read as off.
        fun flag(json: String) = ApiData.isWebViewInterfaceEnabled(Gson().fromJson(json, DefaultData::class.java))
        assertTrue(flag("""{"theme":{"app_settings":{"post_settings":{"enable_web_view_interface_bool":1}}}}"""))
        assertFalse(flag("""{"theme":{"app_settings":{"post_settings":{"enable_web_view_interface_bool":2}}}}"""))
        assertFalse(flag("""{"theme":{"app_settings":{}}}"""))
    }

    @Test
    fun typeTokensParseTheirLists() {
        val gson = Gson()
        // Each token supplies the generic list type that Gson needs, and a JSON null element stays
        // null in the list.
        val carts: ArrayList<CartProductItem?> =
            gson.fromJson("""[{"id":4,"quantity":"2"},null]""", QuantityOfProductAddedInCartTypeToken().type)
        assertEquals(4, carts[0]!!.id)
        val pages: ArrayList<Value?> = gson.fromJson("""[{"id":5,"parent_id":1}]""", MorePagesDataTypeToken().type)
        assertEquals(1, pages[0]!!.parent_id)
        val countries: ArrayList<CountryDataItem?> = gson.fromJson("[{},{}]", AllShippingCountriesTypeToken().type)
        val lines: ArrayList<CountryDataItem?> = gson.fromJson("[{}]", ProductLinesTypeToken().type)
        // Two shipping countries plus one product line give 3.
        assertEquals(3, countries.size + lines.size)
    }
}
