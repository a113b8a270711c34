/*
 * Persists app data as JSON strings in one private SharedPreferences file, one key per kind of
 * data. Companion save functions store either JSON text the caller passes or objects serialized
 * with Gson, and get functions read a key back and parse it with Gson, many returning null or an
 * empty list when it is unset. The cart is one JSON array that the add, update, remove and get
 * functions each read, change and rewrite whole. getCartProducts and removeCartProduct both apply
 * distinct(), so their positions match. The instance from ApiDataHolder.getInstance() keeps
 * in-memory fields and updates the stored recently viewed list, newest first.
 */
package app.bravimex.android.network

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast

import androidx.core.content.edit

import app.bravimex.android.network.models.asyncDashboard.DashboardData
import app.bravimex.android.network.models.asyncDashboard.Value
import app.bravimex.android.network.models.authCookies.AuthCookiesData
import app.bravimex.android.network.models.cart.CartProductItem
import app.bravimex.android.network.models.checkoutFields.CheckoutFieldData
import app.bravimex.android.network.models.countries.CountryDataItem
import app.bravimex.android.network.models.defaultData.AppMonetizationData
import app.bravimex.android.network.models.defaultData.DefaultData
import app.bravimex.android.network.models.login.LoginData
import app.bravimex.android.network.models.settings.SettingsData
import app.bravimex.android.network.models.shipping.ShippingMethodResponse
import app.bravimex.android.network.models.userProfile.Billing
import app.bravimex.android.network.models.userProfile.Shipping
import app.bravimex.android.network.models.userProfile.UserProfileData

import category.CategoryChild

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import logging.DebugLog

// Singleton object to handle API data
class ApiData {
    companion object {
        /**
         * Every helper here opens this one file in MODE_PRIVATE, so all keys below share a single
         * store and a value saved by one function is seen by every reader of that key.
         */
        private const val SHARED_PREF_NAME = "CMS_SHARED_PREFERENCES"

        // keys to store data in shared preferences
        private const val USER_PROFILE_KEY = "user_profile_data"
        private const val LOGIN_DATA_KEY = "login_data"
        private const val AUTH_COOKIES_KEY = "auth_cookies"
        private const val DASHBOARD_DATA_KEY = "dashboard_data"

        private const val SETTINGS_DATA_KEY = "settings_data"
        private const val CHECKOUT_FIELDS_KEY = "checkout_fields_data"
        private const val ALL_COUNTRIES_KEY = "all_countries"
        private const val BILLING_COUNTRIES_KEY = "billing_countries"
        private const val SHIPPING_COUNTRIES_KEY = "shipping_countries"
        /**
         * Holds the whole cart as one JSON array of CartProductItem; no helper patches part of it,
         * each parses the array, changes the list in memory and writes the full array back.
         */
        private const val QUANTITY_OF_PRODUCT_ADDED_IN_CART = "cart_products"

        private const val CATEGORY_CHILD_LIST = "category_child_list"

        private const val APP_MONETIZATION = "app_monetization_data"

        //shipping method response key
        private const val SHIPPING_METHOD_RESPONSE = "shipping_method_response"

        /**
         * A JSON array of Value, newest first, written only by addRecentlyViewedProduct and parsed
         * by getRecentlyViewedProducts.
         */
        private const val RECENTLY_VIEWED_PRODUCTS = "recently_viewed_products"

        private const val DEFAULT_DATA_KEY = "default_data"
        private const val LOCAL_BILLING_DATA_KEY = "local_billing_data"
        private const val LOCAL_SHIPPING_DATA_KEY = "local_shipping_data"

        /**
         * Each search key holds a Gson-serialized list written by its matching save*Search
         * function, replacing the previous list whole.
         */
        private const val CUSTOM_SEARCH = "customSearch"
        private const val PRODUCT_SEARCH = "productSearch"
        private const val PAGE_SEARCH = "pageSearch"
        private const val POST_SEARCH = "postSearch"

        /**
         * Returns the same file and mode as the direct getSharedPreferences calls elsewhere in
         * this class, so both routes reach the same keys.
         */
        private fun getPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

        /**
         * An empty list is stored as an empty JSON array rather than removing the key.
         */
        fun saveCustomSearch(context: Context, arrayList: ArrayList<String>) {
            getPrefs(context).edit { putString(CUSTOM_SEARCH, Gson().toJson(arrayList)) }
        }


        /**
         * Sets the quantity of the entry at pos in the stored cart and returns true once the array
         * is rewritten. pos indexes the list as saved, without the distinct() step that
         * getCartProducts and removeCartProduct apply. An empty or unset cart shows a toast and
         * returns false.
         */
        fun setCartQuantity(pos: Int, context: Context, quantity: String): Boolean {
            val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            // getString is given "" as default, so the lambda always runs; the return statements
            // inside it leave setCartQuantity itself, because also is inline.
            preferences.getString(QUANTITY_OF_PRODUCT_ADDED_IN_CART, "")
                ?.also { currentCartItemData: String? ->
                if (currentCartItemData == null || currentCartItemData.isEmpty()) {
                    Toast.makeText(
                        context,
                        "Error updating quantity",
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
                try {
                    val gson = Gson()
                    // The anonymous TypeToken subclass keeps the generic element type, which Gson
                    // needs to build CartProductItem objects instead of plain maps.
                    val arrayType = object : TypeToken<ArrayList<CartProductItem>>() {}.type
                    var currentCartItemList: ArrayList<CartProductItem>
                    try {
                        currentCartItemList = gson.fromJson(currentCartItemData, arrayType)
                    } catch (e: java.lang.Exception) {
                        // Unreadable stored JSON falls back to an empty list, so any pos of 0 or
                        // more then throws in the next step and ends in the outer catch, returning
                        // false.
                        currentCartItemList = ArrayList()
                        e.printStackTrace()
                    }
                    // A negative pos skips the change but still rewrites the array and returns
                    // true.
                    if (pos >= 0) {
                        currentCartItemList[pos].quantity = quantity
                    }
                    val updatedQuantity = gson.toJson(currentCartItemList)
                    preferences.edit {
                        putString(QUANTITY_OF_PRODUCT_ADDED_IN_CART, updatedQuantity)
                    }
                    return true
                } catch (e: Exception) {
                    // Errors such as an out-of-range pos land here and the method falls through to
                    // return false.
                    e.printStackTrace()
                }

            }
            return false
        }


        /**
         * Sets the quantity on the first cart entry whose id equals productId. Entries sharing an
         * id but with different attributes are separate lines, so only the first of them changes.
         * If no entry matches, the list is written back unchanged.
         */
        fun setCartQuantityWithId(
            productId: Int,
            context: Context,
            quantity: String
        ) {
            val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            preferences.getString(QUANTITY_OF_PRODUCT_ADDED_IN_CART, "")
                ?.also { currentCartItemData: String? ->
                    if (currentCartItemData == null || currentCartItemData.isEmpty()) {
                        Toast.makeText(
                            context,
                            "Error updating quantity",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    val gson = Gson()
                    val arrayType = object : TypeToken<ArrayList<CartProductItem>>() {}.type
                    var currentCartItemList: ArrayList<CartProductItem>
                    try {
                        currentCartItemList = gson.fromJson(currentCartItemData, arrayType)
                    } catch (e: java.lang.Exception) {
                        currentCartItemList = ArrayList()
                        e.printStackTrace()
                    }
                    val index = currentCartItemList.indexOfFirst {
                        it1 -> it1.id == productId
                    }
                    if (index >= 0) {
                        currentCartItemList[index].quantity = quantity
                    }
                    val updatedQuantity = gson.toJson(currentCartItemList)
                    preferences.edit {
                        putString(QUANTITY_OF_PRODUCT_ADDED_IN_CART, updatedQuantity)
                    }
                }
        }

        /**
         * Removes the entry at position from the de-duplicated cart and saves the result. The list
         * is written back even when removal fails, so storage always ends up de-duplicated.
         */
        fun removeCartProduct(position: Int, context: Context) {
            val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            val old = preferences.getString(QUANTITY_OF_PRODUCT_ADDED_IN_CART, "").toString()
            val gson = Gson()
            val arrayType = object : TypeToken<ArrayList<CartProductItem>>() {}.type
            var array: ArrayList<CartProductItem>
            try {
                array = gson.fromJson(old, arrayType)
            } catch (e: java.lang.Exception) {
                array =  ArrayList()
                e.printStackTrace()
            }
            // positions refer to the de-duplicated list returned by getCartProducts
            if (array.isNotEmpty() && array.size != 1) {
                // distinct() relies on CartProductItem equality; for example a stored [A, A, B]
                // becomes [A, B], and removing position 1 stores [A].
                array = ArrayList(array.distinct())
            }
            // An out-of-range position, including any position on an empty cart, shows a toast
            // instead of propagating.
            try {
                array.removeAt(position)
            } catch (e : Exception) {
                Toast.makeText(
                    context,
                    "Error removing product",
                    Toast.LENGTH_SHORT
                ).show()
                e.printStackTrace()
            }
            val newArrayAsString = gson.toJson(array)
            preferences.edit {
                putString(QUANTITY_OF_PRODUCT_ADDED_IN_CART, newArrayAsString)
            }
        }

        /**
         * Adds a product to the cart or merges it into a matching entry, then saves the whole
         * array. An empty or unset cart is saved as a new array holding only this item.
         */
        fun addCartProduct(context: Context, cartItemProduct: CartProductItem) {
            val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            preferences.getString(QUANTITY_OF_PRODUCT_ADDED_IN_CART, "")
                ?.also { currentCartItemData: String? ->
                    if (currentCartItemData == null || currentCartItemData.isEmpty()) {
                        saveResponse(
                            context,
                            Gson().toJson(arrayListOf(cartItemProduct)),
                            QUANTITY_OF_PRODUCT_ADDED_IN_CART
                        )
                    } else {
                        val gson = Gson()
                        val cartProductItemType =
                            object : TypeToken<ArrayList<CartProductItem>>() {}.type
                        var currentCartItemList: ArrayList<CartProductItem>

                        try {
                            currentCartItemList = gson.fromJson(
                                currentCartItemData,
                                cartProductItemType
                            )
                        } catch (e: java.lang.Exception) {
                            // If the stored JSON cannot be parsed, the list starts empty, so the
                            // saved cart ends up holding only the new item.
                            currentCartItemList = ArrayList()
                            e.printStackTrace()
                        }
                        // the same product has the same name, id and attributes
                        val indexFound = currentCartItemList.indexOfFirst { productItem ->
                            (productItem.name == cartItemProduct.name) &&
                                (productItem.id == cartItemProduct.id) &&
                                (productItem.attributes == cartItemProduct.attributes)
                        }
                        // On a match, quantities are added as integers and the new price and
                        // oldPrice replace the old ones; for example, stored "2" plus added "3"
                        // saves "5". Both quantities must parse with toInt, which throws
                        // otherwise.
                        if (indexFound >= 0) {
                            currentCartItemList[indexFound].also { currentProduct ->
                                val oldQuantity = currentProduct.quantity.toInt()
                                val newQuantity =
                                    oldQuantity + cartItemProduct.quantity.toInt()
                                currentProduct.quantity = newQuantity.toString()
                                currentProduct.price = cartItemProduct.price
                                currentProduct.oldPrice = cartItemProduct.oldPrice
                            }
                        } else {
                            currentCartItemList.add(cartItemProduct)
                        }
                        val newData: String = gson.toJson(currentCartItemList)
                        preferences.edit {
                            putString(QUANTITY_OF_PRODUCT_ADDED_IN_CART, newData)
                        }

                    }
                }

        }

        /**
         * Returns the stored cart with duplicate entries collapsed by distinct(). It returns an
         * empty list when the key is unset, empty or unparseable.
         */
        fun getCartProducts(context: Context): ArrayList<CartProductItem> {
            val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            var dataType = object : TypeToken<ArrayList<CartProductItem>>() {}
            val currentCartItemData =
                preferences.getString(QUANTITY_OF_PRODUCT_ADDED_IN_CART, "").toString()
            var data = ArrayList<CartProductItem>()
            if (currentCartItemData.isNotEmpty()) {
                try {
                    data = Gson().fromJson(currentCartItemData, dataType.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return ArrayList()
                }
            }
            // Lists of zero or one item cannot hold duplicates, so they are returned as parsed;
            // for example, [A, A, B] comes back as [A, B], and removeCartProduct uses these same
            // positions.
            return if (data.isNotEmpty() && data.size != 1) ArrayList(data.distinct()) else data
        }

        fun saveProductSearch(context: Context, arrayList: ArrayList<Value>) {
            getPrefs(context).edit { putString(PRODUCT_SEARCH, Gson().toJson(arrayList)) }
        }

        /**
         * Returns an empty list when nothing is stored. Malformed JSON is not caught here, so the
         * Gson exception reaches the caller.
         */
        fun getCategoryChildList(context: Context) : List<CategoryChild> {
            // Load the children from the shared prefs
            val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            val dataType = object : TypeToken<ArrayList<CategoryChild>>() {}
            val data = preferences.getString(CATEGORY_CHILD_LIST, "").toString()
            return if (data.isEmpty()) ArrayList()
            else Gson().fromJson(data, dataType.type)
        }

        /**
         * Logs the raw stored string, then parses it. An unset key gives an empty list, and a
         * parse failure also gives an empty list.
         */
        fun getRecentlyViewedProducts(context: Context): ArrayList<Value> {
            val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            val dataType = object : TypeToken<ArrayList<Value>>() {}
            val productString =
                preferences.getString(RECENTLY_VIEWED_PRODUCTS, "").toString()
            DebugLog.print("PRODUCTS", productString)
            var list = ArrayList<Value>()
            if (productString.isNotEmpty()) {
                list = try {
                    Gson().fromJson(productString, dataType.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return ArrayList()
                }
            }
            return list
        }

        fun savePageSearch(context: Context, arrayList: ArrayList<PagesSearchData>) {
            getPrefs(context).edit { putString(PAGE_SEARCH, Gson().toJson(arrayList)) }
        }

        fun savePostSearch(context: Context, arrayList: ArrayList<PostSearchData>) {
            getPrefs(context).edit { putString(POST_SEARCH, Gson().toJson(arrayList)) }
        }

        fun saveCheckoutFieldsData(
            context: Context,
            checkoutFieldData: CheckoutFieldData
        ) {
            saveResponse(context, Gson().toJson(checkoutFieldData), CHECKOUT_FIELDS_KEY)
        }

        /**
         * Returns null when no dashboard has been saved; otherwise returns the object parsed from
         * the JSON that saveDashboardData wrote.
         */
        fun getDashboardData(context: Context): DashboardData? {
            val strData = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getString(DASHBOARD_DATA_KEY, "").toString()
            return if (strData.isEmpty()) null else Gson().fromJson(
                strData,
                DashboardData::class.java
            )
        }

        fun getDefaultData(context: Context): DefaultData {
            val strData = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getString(DEFAULT_DATA_KEY, "").toString()
            return Gson().fromJson(strData, DefaultData::class.java)
        }

        /**
         * Parses whatever text saveLoginData stored; that text is stored exactly as the caller
         * passed it.
         */
        fun getLoginData(context: Context): LoginData? {
            val strData = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getString(LOGIN_DATA_KEY, "").toString()
            return Gson().fromJson(strData, LoginData::class.java)
        }

        fun getUserProfileData(context: Context): UserProfileData? {
            val strData = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getString(USER_PROFILE_KEY, "").toString()
            return Gson().fromJson(strData, UserProfileData::class.java)
        }

        fun getSettingsData(context: Context): SettingsData? {
            val strData = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getString(SETTINGS_DATA_KEY, "").toString()
            return if (strData.isEmpty()) null else Gson().fromJson(
                strData,
                SettingsData::class.java
            )
        }

        /**
         * saveAuthCookies with an empty string removes this key, so reading after that starts from
         * an empty string.
         */
        fun getAuthCookies(context: Context): AuthCookiesData? {
            val strData = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getString(AUTH_COOKIES_KEY, "").toString()
            return Gson().fromJson(strData, AuthCookiesData::class.java)
        }

        /**
         * An unset key gives an empty list; otherwise the array written by saveAllCountries is
         * parsed, including any null entries it was saved with.
         */
        fun getAllCountries(context: Context): List<CountryDataItem> {
            val strData = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getString(ALL_COUNTRIES_KEY, "").toString()
            val dataType = object : TypeToken<ArrayList<CountryDataItem>>() {}
            val data =
                if (strData.isNotEmpty()) Gson().fromJson<MutableList<CountryDataItem>>(
                    strData,
                    dataType.type
                ) else ArrayList()
            return data
        }

        /**
         * Same format as getAllCountries, but reads the array that saveBillingCountries wrote.
         */
        fun getBillingCountries(context: Context): List<CountryDataItem> {
            val strData = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getString(BILLING_COUNTRIES_KEY, "").toString()
            val dataType = object : TypeToken<ArrayList<CountryDataItem>>() {}
            val data =
                if (strData.isNotEmpty()) Gson().fromJson<MutableList<CountryDataItem>>(
                    strData,
                    dataType.type
                ) else ArrayList()
            return data
        }

        /**
         * Returns null when nothing is stored under the monetization key.
         */
        fun getAppMonetizationData(context: Context): AppMonetizationData? {
            val strData = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getString(APP_MONETIZATION, "").toString()
            return if (strData.isEmpty()) null else Gson().fromJson(strData, AppMonetizationData::class.java)
        }

        /**
         * Returns null when no shipping method response is stored.
         */
        fun getShippingMethodResponse(context: Context): ShippingMethodResponse? {
            val strData = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getString(SHIPPING_METHOD_RESPONSE, "").toString()
            return if (strData.isEmpty()) null else Gson().fromJson(strData, ShippingMethodResponse::class.java)
        }

        /**
         * Returns null until saveLocalBillingData has stored an address.
         */
        fun getLocalBillingData(context: Context): Billing? {
            val strData = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getString(LOCAL_BILLING_DATA_KEY, "").toString()
            return if (strData.isEmpty()) null else Gson().fromJson(strData, Billing::class.java)
        }

        /**
         * Returns null until saveLocalShippingData has stored an address.
         */
        fun getLocalShippingData(context: Context): Shipping? {
            val strData = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getString(LOCAL_SHIPPING_DATA_KEY, "").toString()
            return if (strData.isEmpty()) null else Gson().fromJson(strData, Shipping::class.java)
        }

        /**
         * A null anywhere along the theme, app settings and post settings chain returns false.
         * Otherwise the result is true only when the flag's toInt() equals 1.
         */
        fun isWebViewInterfaceEnabled(data: DefaultData): Boolean {
            val enableWebViewInterface = data.theme?.app_settings?.post_settings?.enable_web_view_interface_bool ?: return false
            return enableWebViewInterface.toInt() == 1
        }

        /**
         * apply() updates the in-memory preferences at once and writes to disk in the background,
         * so a later get call in the same process already sees the new value.
         */
        private fun saveResponse(context: Context, responseJsonString: String, keyString: String) {
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)?.edit()
                ?.putString(keyString, responseJsonString)?.apply()
        }

        /**
         * Stores the caller's JSON text as given, without parsing it first; getDefaultData parses
         * it on read.
         */
        fun saveDefaultData(context: Context, defaultData: String) {
            saveResponse(context, defaultData, DEFAULT_DATA_KEY)
        }
        fun saveDashboardData(context: Context, dashboardData: DashboardData) {
            saveResponse(context, Gson().toJson(dashboardData), DASHBOARD_DATA_KEY)
        }
        fun saveSettingsData(context: Context, settingsJsonString: String) {
            saveResponse(context, settingsJsonString, SETTINGS_DATA_KEY)
        }

        fun saveLoginData(context: Context, loginJsonString: String) {
            saveResponse(context, loginJsonString, LOGIN_DATA_KEY)
        }
        /**
         * An empty string clears the cookies key instead of storing an empty value; any other text
         * is stored unchanged.
         */
        fun saveAuthCookies(context: Context, loginJsonString: String) {
            if (loginJsonString.isEmpty()) {
                context
                    .getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit {
                        remove(AUTH_COOKIES_KEY)
                    }
            } else saveResponse(context, loginJsonString, AUTH_COOKIES_KEY)
        }
        fun saveUserProfileData(context: Context, loginJsonString: String) {
            saveResponse(context, loginJsonString, USER_PROFILE_KEY)
        }
        /**
         * Serializes the list with Gson, so null entries become JSON nulls in the stored array.
         */
        fun saveAllCountries(context: Context, data: List<CountryDataItem?>) {
            saveResponse(context, Gson().toJson(data), ALL_COUNTRIES_KEY)
        }
        fun saveBillingCountries(
            context: Context,
            countriesList: ArrayList<CountryDataItem?>?
        ) {
            saveResponse(context, Gson().toJson(countriesList), BILLING_COUNTRIES_KEY)
        }
        fun saveShippingCountries(
            context: Context,
            countriesList: ArrayList<CountryDataItem?>?
        ) {
            saveResponse(context, Gson().toJson(countriesList), SHIPPING_COUNTRIES_KEY)
        }

        /**
         * Serialized with Gson and read back by getLocalBillingData.
         */
        fun saveLocalBillingData(context: Context, billing: Billing) {
            saveResponse(context, Gson().toJson(billing), LOCAL_BILLING_DATA_KEY)
        }

        /**
         * Serialized with Gson and read back by getLocalShippingData.
         */
        fun saveLocalShippingData(context: Context, shipping: Shipping) {
            saveResponse(context, Gson().toJson(shipping), LOCAL_SHIPPING_DATA_KEY)
        }
    }

    var stringList: ArrayList<String>? = null

    /**
     * Set on every addRecentlyViewedProduct call. The attributes string is kept only here; the
     * stored list holds just the product.
     */
    var lastViewedSelection: Pair<Value, String>? = null

    var stateFlag = false

    var statusFlag = false

    /**
     * Moves the product to the front of the stored recently viewed list. It first drops any entry
     * that is the same product, one of its variations or its parent.
     */
    fun addRecentlyViewedProduct(context: Context, product: Value, attributes: String) {

        lastViewedSelection = Pair(product, attributes)

        val gson = Gson()
        val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val recentlyViewedProductsStr = preferences.getString(RECENTLY_VIEWED_PRODUCTS, "").toString()

        // With nothing stored yet, the list starts as just this product.
        if (recentlyViewedProductsStr.isEmpty()) {
            val listValues = ArrayList<Value>()
            listValues.add(product)
            val productItemsJsonString = gson.toJson(listValues)
            preferences.edit {
                putString(RECENTLY_VIEWED_PRODUCTS, productItemsJsonString)
            }
        } else {
            val dataType = object : TypeToken<ArrayList<Value>>() {}
            val listValues: ArrayList<Value> = try {
                gson.fromJson(recentlyViewedProductsStr, dataType.type)
            } catch (e: Exception) {
                e.printStackTrace()
                // Unreadable stored JSON starts over from an empty list, so only the new product
                // is saved.
                ArrayList()
            }

            // drop earlier entries of the same product or its parent/variation
            var number = 0
            // For example, with stored ids [5, 9 (parent 7), 3], adding product 7 removes the 9,
            // and the list is saved as [7, 5, 3].
            while (number < listValues.size) {
                val id: Int = listValues[number].id
                val parent_id = listValues[number].parent_id

                if (id == product.id ||
                    (parent_id != null && parent_id == product.id) ||
                    id == product.parent_id) {
                    // The next entry moves into this index, so it is checked next.
                    listValues.removeAt(number)
                } else {
                    number++
                }
            }
            // Inserting at index 0 keeps the list ordered newest first.
            listValues.add(0, product)
            val productItemsJsonString = gson.toJson(listValues)
            preferences.edit {
                putString(RECENTLY_VIEWED_PRODUCTS, productItemsJsonString)
            }

        }
    }

    /**
     * Holds the one lazily created ApiData so its in-memory fields persist between callers.
     */
    class ApiDataHolder {
        companion object {

            private var instance: ApiData? = null
            /**
             * Creates the instance on the first call; later calls return that same object.
             */
            fun getInstance(): ApiData {
                if (instance == null)
                    instance = ApiData()
                return instance as ApiData
            }
        }
    }

}
