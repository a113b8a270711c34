/*
 * Declares the Retrofit calls to the store's server. Each suspend function returns the parsed body
 * and throws HttpException on a non-2xx answer, which BaseRepository.safeApiCall turns into a
 * Failure. A path in the annotation resolves against the Retrofit base URL. @Path values are
 * percent-encoded into it, @Query and @QueryMap entries are appended as query parameters, and each
 * @HeaderMap entry becomes a header built from its value's toString.
 */
package app.network

import app.bravimex.android.network.models.asyncDashboard.DashboardData
import app.bravimex.android.network.models.asyncDashboard.Value
import app.bravimex.android.network.models.authCookies.AuthCookiesData
import app.bravimex.android.network.models.blogCategories.BlogCategories
import app.bravimex.android.network.models.countries.CountryDataItem
import app.bravimex.android.network.models.defaultData.DefaultData
import app.bravimex.android.network.models.forgotPassword.ForgotPasswordData
import app.bravimex.android.network.models.login.LoginData
import app.bravimex.android.network.models.order.GetOrderDetails
import app.bravimex.android.network.models.reviewRating.ReviewRatingData
import app.bravimex.android.network.models.reviews.ReviewDataItem
import app.bravimex.android.network.models.rewards.EffectiveRewardsDiscountModel
import app.bravimex.android.network.models.settings.SettingsData
import app.bravimex.android.network.models.userProfile.UserProfileData
import com.google.gson.JsonElement
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The store's server. A String named url is the address the caller builds (absolute, or relative
 * to common.apiBaseUrl); the header maps come from BaseRepository. An answer with no model of its
 * own is kept as Gson's JSON tree.
 */
interface ApiService {

    @GET
    suspend fun getDefaultData(@Url url: String, @HeaderMap headers: HashMap<String, Any>): DefaultData

    @GET
    suspend fun getInitData(@Url url: String, @HeaderMap headers: HashMap<String, Any>): JsonElement

    @GET
    suspend fun getSettings(@Url url: String, @HeaderMap headers: HashMap<String, Any>): SettingsData

    @GET
    suspend fun getDashboard(@Url url: String, @HeaderMap headers: HashMap<String, Any>): DashboardData

    /**
     * The fixed relative path joins the base URL, and user is sent as a query parameter; for
     * example, user 42 gives api/wc/user-profile?user=42.
     */
    @GET("api/wc/user-profile")
    suspend fun getUserProfile(
        @Query("user") user: String,
        @HeaderMap headers: HashMap<String, Any>
    ): UserProfileData

    /**
     * The params map becomes the request body through the converter; for Basic sign-in headers,
     * BaseRepository offers getAuthHeaders.
     */
    @POST
    suspend fun userLogin(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @Body params: HashMap<String, String>
    ): LoginData

    @POST
    suspend fun verifyUser(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @Body params: HashMap<String, String>
    ): JsonElement

    @GET
    suspend fun getUserAuthCookies(@Url url: String, @HeaderMap headers: HashMap<String, Any>): AuthCookiesData

    /**
     * Body values are Any, so a field may be text, a number or a nested map; registerUserCall
     * posts here to api/wc/register with a bearer header.
     */
    @POST
    suspend fun registerUser(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @Body params: HashMap<String, Any>
    ): LoginData

    /**
     * The address is fixed; forgotPasswordCall fills the body with email and password keys.
     */
    @POST("api/wc/forgot-password")
    suspend fun forgotPassword(
        @HeaderMap headers: HashMap<String, Any>,
        @Body params: HashMap<String, String>
    ): ForgotPasswordData

    /**
     * No body: which session ends rests only on the headers passed in.
     */
    @POST("api/logout")
    suspend fun logout(@HeaderMap headers: HashMap<String, Any>): JsonElement

    /**
     * Uses DELETE and sends no body, so url alone names what is removed.
     */
    @DELETE
    suspend fun deleteUser(@Url url: String, @HeaderMap headers: HashMap<String, Any>): JsonElement

    @POST
    suspend fun updateDetails(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @Body details: HashMap<String, Any>
    ): UserProfileData

    @POST
    suspend fun changePassword(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @Body params: HashMap<String, String>
    ): JsonElement

    @GET
    suspend fun getAllCountries(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>
    ): ArrayList<CountryDataItem?>

    /**
     * {id} takes productId, so productId 12 gives api/wc/products/12; the variations and related
     * calls below add a segment to the same path.
     */
    @GET("api/wc/products/{id}")
    suspend fun getProductDetails(
        @Path("id") productId: String,
        @HeaderMap headers: HashMap<String, Any>
    ): Value

    @GET("api/wc/products/{id}/variations")
    suspend fun getProductVariations(
        @Path("id") productId: String,
        @HeaderMap headers: HashMap<String, Any>
    ): ArrayList<Value>

    @GET("api/wc/products/{id}/related")
    suspend fun getRelatedProducts(
        @Path("id") productId: String,
        @HeaderMap headers: HashMap<String, Any>
    ): ArrayList<Value>

    /**
     * getProductReviews and getAllReviews hit the same path and differ only in their map's name;
     * an entry of page mapped to 2 gives ?page=2.
     */
    @GET("api/wc/products/{id}/reviews")
    suspend fun getProductReviews(
        @Path("id") productId: String,
        @QueryMap query: HashMap<String, Any>,
        @HeaderMap headers: HashMap<String, Any>
    ): ArrayList<ReviewDataItem>

    @GET("api/wc/products/{id}/reviews")
    suspend fun getAllReviews(
        @Path("id") productId: String,
        @QueryMap pagination: HashMap<String, Any>,
        @HeaderMap headers: HashMap<String, Any>
    ): ArrayList<ReviewDataItem>

    /**
     * A POST whose body is an Int map; the answer maps onto ReviewRatingData.
     */
    @POST("api/wc/products/{id}/rating")
    suspend fun getReviewRating(
        @Path("id") productId: String,
        @Body body: HashMap<String, Int>,
        @HeaderMap headers: HashMap<String, Any>
    ): ReviewRatingData

    @POST("api/wc/products/{id}/reviews")
    suspend fun submitReview(
        @Path("id") productId: String,
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: HashMap<String, Any>
    ): JsonElement

    @GET
    suspend fun getRewardsAndPoints(@Url url: String, @HeaderMap headers: HashMap<String, Any>): JsonElement

    /**
     * The map's entries are appended to any query that url already has; for example, a url ending
     * in ?a=1 plus page 2 gives ?a=1&page=2.
     */
    @GET
    suspend fun getNewProducts(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap params: HashMap<String, Any>
    ): ArrayList<Value>

    @GET
    suspend fun getFilterList(@Url url: String, @HeaderMap headers: HashMap<String, Any>): JsonElement

    @GET("api/wc/custom-search/{id}")
    suspend fun fetchCustomSearchData(
        @Path("id") pageId: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap pagination: HashMap<String, Any>
    ): JsonElement

    /**
     * couponCode is percent-encoded into the path, so a space in a code becomes %20 instead of
     * breaking the URL.
     */
    @GET("api/wc/coupons/{code}")
    suspend fun checkCoupon(
        @Path("code") couponCode: String,
        @HeaderMap headers: HashMap<String, Any>
    ): JsonElement

    /**
     * The body is a model object, serialized by the converter, not a map.
     */
    @POST
    suspend fun getEffectiveDiscount(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @Body body: EffectiveRewardsDiscountModel
    ): JsonElement

    @GET
    suspend fun getPaymentMethods(@Url url: String, @HeaderMap headers: HashMap<String, Any>): JsonElement

    @POST
    suspend fun createOrder(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @Body params: HashMap<String, Any>
    ): JsonElement

    /**
     * getOrderDetails is overloaded: this POST sends a GetOrderDetails body and the GET below
     * sends a query map; the third argument's type picks which one runs.
     */
    @POST
    suspend fun getOrderDetails(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @Body body: GetOrderDetails
    ): JsonElement

    @GET
    suspend fun getOrderDetails(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap pagination: HashMap<String, Any>
    ): JsonElement

    /**
     * menuId is appended as menu_id after any query already in url.
     */
    @GET
    suspend fun getMenuData(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @Query("menu_id") menuId: String
    ): JsonElement

    /**
     * Shares its path with getPaginatedPages, which only adds query parameters.
     */
    @GET("api/wc/custom-pages/{id}")
    suspend fun getCustomPageList(
        @Path("id") customPageId: String,
        @HeaderMap headers: HashMap<String, Any>
    ): JsonElement

    @GET("api/wc/custom-pages/{id}")
    suspend fun getPaginatedPages(
        @Path("id") customPageListId: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap pagination: HashMap<String, Any>
    ): JsonElement

    /**
     * A LinkedHashMap keeps insertion order, so the parameters appear in the URL in the order the
     * caller added them.
     */
    @GET
    suspend fun getPageDetails(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap params: LinkedHashMap<String, String>
    ): JsonElement

    @GET
    suspend fun getPostDetails(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap params: HashMap<String, Any>
    ): JsonElement

    @GET
    suspend fun getRelatedPosts(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap params: HashMap<String, Any>
    ): JsonElement

    @GET
    suspend fun fetchPosts(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap params: HashMap<String, Any>
    ): JsonElement

    /**
     * Parsed straight into BlogCategories rather than into a JSON tree.
     */
    @GET
    suspend fun getAllBlogCategories(@Url url: String, @HeaderMap headers: HashMap<String, Any>): BlogCategories

    @GET
    suspend fun getCustomApiData(@Url url: String, @HeaderMap headers: HashMap<String, Any>): JsonElement

    /**
     * The fixed api/apps path joins the base URL; paging goes in the query map.
     */
    @GET("api/apps")
    suspend fun fetchApps(
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap pagination: HashMap<String, Any>
    ): JsonElement
}
