/*
 * Checks that each repository, view model and call wrapper sends the expected HTTP request and
 * turns the answer into a Resource. Before each test a MockWebServer takes the API host's place:
 * apiBaseUrl points at it, an ApiService is built over a plain OkHttpClient, and Session gets a
 * fixed client id, secret and token so header values can be asserted. Each test goes through
 * sent(). For every call it queues exactly one answer, runs the call blocking, then takes the one
 * recorded request. Calls and queued answers must therefore stay in step one to one. Failure
 * handling and header building are checked directly on BaseRepository.
 */
package app

import androidx.appcompat.app.Session
import app.base.BaseRepository
import app.bravimex.android.network.models.asyncDashboard.Value
import app.bravimex.android.network.models.order.GetOrderDetails
import app.bravimex.android.network.models.reviewRating.ReviewRatingData
import app.bravimex.android.network.models.rewards.EffectiveRewardsDiscountModel
import app.data.Resource
import app.network.ApiService
import app.repository.*
import common.apiBaseUrl
import helpers.ApiServiceFactory
import viewmodels.*
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric so the Android classes behind the view models and their LiveData work on
 * the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class RequestsTest {
    /**
     * JUnit 4 makes a new instance for each test, so every test gets its own server with an empty
     * queue.
     */
    private val server = MockWebServer()
    private lateinit var api: ApiService

    @Before
    fun start() {
        server.start()
        // server.url("") ends in a slash, and trimming it stops a doubled slash when callers
        // append a path, as "$apiBaseUrl/api/wc/default" does in startUpData.
        apiBaseUrl = server.url("").toString().trimEnd('/')
        api = ApiServiceFactory.create(OkHttpClient())
        // Session is global state, and headerBuilders changes clientId; resetting all three here
        // before every test keeps the header assertions independent of test order.
        Session.clientId = "client"
        Session.clientSecret = "secret"
        Session.token = "app-token"
    }

    @After
    fun stop() = server.shutdown()

    /** Makes the call against an answer, and gives what was sent after checking method and path. */
    private fun sent(method: String, path: String, answer: String = "{}", call: suspend () -> Any?): RecordedRequest {
        // The answer is queued before the call starts, because MockWebServer serves queued
        // responses in order and a call with nothing queued would wait.
        server.enqueue(MockResponse().setBody(answer))
        runBlocking { call() }
        // The call has already finished inside runBlocking, so this returns the request it
        // recorded rather than waiting for a later one.
        val request = server.takeRequest()
        assertEquals(method, request.method)
        // RecordedRequest.path includes the query string, so this also checks query parameters,
        // e.g. "/api/wc/user-profile?user=tok".
        assertEquals(path, request.path)
        return request
    }

    /**
     * Unwraps a Success; a Failure, Loading or null value fails the test at the cast instead of at
     * a later field access.
     */
    private fun <T> success(resource: Resource<T>?): T = (resource as Resource.Success<T>).data

    @Test
    fun startUpData() {
        val repository = SplashRepository(api)
        val model = SplashViewModel(repository)
        // Here a full URL is passed, while later calls pass a bare path such as "init" and still
        // record "/init", so both forms reach the same host.
        val request = sent("GET", "/api/wc/default", """{"store_authorization":2}""") {
            model.defaultDataCoroutine("$apiBaseUrl/api/wc/default")
        }
        // The client_id header carries the Session.clientId set in start().
        assertEquals("client", request.getHeader("client_id"))
        assertEquals(2, success(model.defaultDataResult.value).store_authorization)
        sent("GET", "/init", """{"a":1}""") { model.initDataCoroutine("init") }
        assertEquals(1, success(model.initDataResult.value).asJsonObject["a"].asInt)
        sent("GET", "/settings") { model.settingsCoroutine("settings") }
        assertTrue(model.settingsResult.value is Resource.Success)
        // The call wrappers are objects run through invoke(), so "()" after construction performs
        // the request.
        sent("GET", "/dashboard") { SplashDashboardCall(repository, "dashboard")() }
        sent("GET", "/default") { SplashDefaultDataCall(repository, "default")() }
        sent("GET", "/init") { SplashInitDataCall(repository, "init")() }
    }

    @Test
    fun homeDashboard() {
        val model = HomeViewModel(HomeRepository(api))
        sent("GET", "/api/wc/dashboard") { model.asyncDashboardCoroutine("api/wc/dashboard") }
        assertTrue(model.dashboardResult.value is Resource.Success)
        sent("GET", "/home") { HomeDashboardCall(HomeRepository(api), "home")() }
    }

    @Test
    fun signInAndAccount() {
        val login = LoginRepository(api)
        // The parameter map is sent as the JSON request body, e.g. {"username":"ann"}.
        val body = sent("POST", "/login") { LoginUserFetch(login, "login", hashMapOf("username" to "ann"))() }
        assertEquals("""{"username":"ann"}""", body.body.readUtf8())
        // LoginVerifyFetch wraps its single string argument into a username object before posting
        // it.
        assertEquals("""{"username":"bo"}""", sent("POST", "/verify") { LoginVerifyFetch(login, "verify", "bo")() }.body.readUtf8())
        // The third argument of the cookies call travels as the user_id header, not in the path.
        assertEquals("pw", sent("GET", "/cookies") { LoginUserAuthCookiesCall(login, "cookies", "pw")() }.getHeader("user_id"))
        // This call takes the token first, which lands in the query as user=tok, and the id
        // second, which lands in the user_id header.
        assertEquals("7", sent("GET", "/api/wc/user-profile?user=tok") { LoginUserProfileCall(login, "tok", "7")() }.getHeader("user_id"))
        val register = sent("POST", "/register") { LoginRegisterUserCall(login, "register", "a@b.c", "pw")() }.body.readUtf8()
        // Checking with contains keeps the test independent of key order; register_type is sent as
        // the string "0", not a number.
        assertTrue(register.contains(""""register_type":"0"""") && register.contains(""""email":"a@b.c""""))

        val additional = AdditionalFieldViewModel(AdditionalFieldRepository(api))
        val fields = sent("POST", "/api/wc/register") { additional.registerUserCoroutine("tok", hashMapOf("city" to "Rome")) }
        // The token argument becomes a Bearer Authorization header.
        assertEquals("Bearer tok", fields.getHeader("Authorization"))
        assertTrue(additional.registerResult.value is Resource.Success)

        val forgot = ForgotPasswordViewModel(ForgotPasswordRepository(api))
        val seen = ArrayList<Resource<*>?>()
        // observeForever records every value set, which is needed because the result does not stay
        // in the LiveData.
        forgot.forgotPasswordResult.observeForever { seen.add(it) }
        sent("POST", "/api/wc/forgot-password") { forgot.forgotPasswordCoroutine("a@b.c", "new") }
        // The observer saw a Success, yet the LiveData now holds null, so the view model clears
        // its result after publishing it.
        assertTrue(seen[0] is Resource.Success)
        assertNull(forgot.forgotPasswordResult.value)

        // Logout authenticates with the Session token set in start(), not with a token argument.
        assertEquals("Bearer app-token", sent("POST", "/api/logout") { logout(MyAppsRepository(api)) }.getHeader("Authorization"))
        val delete = sent("DELETE", "/user") { deleteUser(SettingsRepository(api), "user", "ann", "pw") }
        // deleteUser authenticates with Basic credentials built from its name and password
        // arguments rather than with a bearer token.
        assertEquals("Basic YW5uOnB3", delete.getHeader("Authorization"))
    }

    @Test
    fun profileAndAddresses() {
        val address = AddressViewModel(AddressRepository(api))
        val seen = ArrayList<Resource<*>?>()
        address.userProfileResult.observeForever { seen.add(it) }
        // userProfileCoroutine takes the id first and the token second, the reverse of
        // AddressUserProfileCall further down; both put the token in the query and the id in
        // user_id.
        val profile = sent("GET", "/api/wc/user-profile?user=tok") { address.userProfileCoroutine("7", "tok") }
        assertEquals("7", profile.getHeader("user_id"))
        assertTrue(seen[0] is Resource.Success)
        // As with forgot password, the Success is only seen by the observer, and the stored value
        // is reset to null.
        assertNull(address.userProfileResult.value)
        sent("GET", "/api/wc/user-profile?user=t") { AddressUserProfileCall(AddressRepository(api), "t", "7")() }

        val profiles = ProfileRepository(api)
        // getUserProfile puts the id in the query (user=7) and the token in the Authorization
        // header.
        assertEquals("Bearer tok", sent("GET", "/api/wc/user-profile?user=7") { getUserProfile(profiles, "7", "tok") }.getHeader("Authorization"))
        val edit = sent("POST", "/edit") { ProfileEditFetch(profiles, "edit", "7", hashMapOf("first_name" to "Ann"))() }
        assertEquals("""{"first_name":"Ann"}""", edit.body.readUtf8())
        assertEquals("7", sent("POST", "/password") { PasswordChangeFetch(profiles, "password", "7", hashMapOf())() }.getHeader("user_id"))
        sent("POST", "/billing") { BillingDetailsUpdate(BillingRepository(api), "billing", "7", hashMapOf())() }
        var countries: Any? = null
        // A null element in the JSON array is kept, so the list has two entries rather than one.
        sent("GET", "/countries", "[{},null]") { countries = getAllCountries(profiles, "countries") }
        assertEquals(2, (countries as List<*>).size)
        sent("GET", "/cart-countries", "[]") { CartCountriesFetch(CartRepository(api), "cart-countries")() }
    }

    @Test
    fun productPage() {
        val repository = ProductDetailsRepository(api)
        val model = ProductDetailsViewModel(repository)
        sent("GET", "/api/wc/products/5", """{"id":5}""") { ProductDetailsCall(repository, "5")() }
        sent("GET", "/api/wc/products/5/variations", """[{"id":6,"parent_id":5}]""") { model.productVariationsCoroutine("5") }
        assertEquals(5, success(model.productVariationsResult.value)[0].parent_id)
        // Map entries become query parameters, so page to 2 yields "?page=2".
        sent("GET", "/api/wc/products/5/reviews?page=2", """[{"reviewer":"Ann","rating":4}]""") {
            model.productReviewsCoroutine("5", hashMapOf("page" to 2))
        }
        assertEquals("Ann", success(model.productReviewsResult.value)[0].reviewer)
        sent("GET", "/api/wc/products/5/related", "[]") { model.relatedProductsCoroutine("5") }
        assertTrue(model.relatedProductsResult.value is Resource.Success)
        sent("GET", "/api/wc/products/5/related", "[]") { RelatedProductsCall(repository, "5")() }
        sent("GET", "/api/wc/products/5/variations", "[]") { ProductVariationsCall(repository, "5")() }
        // An empty parameter map adds no query string at all.
        sent("GET", "/api/wc/products/5/reviews", "[]") { ProductReviewsCall(repository, "5", hashMapOf())() }
        sent("GET", "/rewards") { ProductDetailsRewardsFetch(repository, "rewards")() }

        val reviews = ReviewsRepository(api)
        sent("GET", "/api/wc/products/5/reviews?page=1", "[]") { getAllReviews(reviews, "5", hashMapOf("page" to 1)) }
        var rating: Any? = null
        // The rating request is a POST whose body is the map as JSON, and the answer is parsed
        // into ReviewRatingData.
        val ask = sent("POST", "/api/wc/products/5/rating", """{"average_rating":"4.5","rating_count":2}""") {
            rating = getReviewRating(reviews, "5", hashMapOf("stars" to 5))
        }
        assertEquals("""{"stars":5}""", ask.body.readUtf8())
        // assertEquals uses equals, so this compares the parsed object against one built from the
        // same average and count.
        assertEquals(ReviewRatingData("4.5", 2), rating)
        sent("POST", "/api/wc/products/5/reviews") { submitReview(reviews, "5", hashMapOf("review" to "Good")) }
    }

    @Test
    fun productLists() {
        val list = ProductListRepository(api)
        var products: Any? = null
        // Unlike the other calls, getNewProducts returns its Resource directly, so the result is
        // captured from inside the call block.
        sent("GET", "/new?page=1", """[{"id":3}]""") { products = list.getNewProducts("new", hashMapOf("page" to 1)) }
        // List elements are parsed as Value objects, and the id comes back as 3.
        assertEquals(3, (success(products as Resource<List<*>>)[0] as Value).id)
        sent("GET", "/filters") { ProductFilterFetch(list, "filters")() }
        sent("GET", "/api/wc/custom-search/9?page=1") { fetchCustomSearchData(CustomSearchRepository(api), "9", hashMapOf("page" to 1)) }
    }

    @Test
    fun cartAndCheckout() {
        sent("GET", "/api/wc/coupons/SAVE10") { CouponCheckCall(ApplyCouponRepository(api), "SAVE10")() }
        sent("GET", "/points") { CartRewardsFetch(CartRepository(api), "points")() }
        val rewards = RewardsRepository(api)
        sent("GET", "/points") { getRewardsAndPoints(rewards, "points") }
        // A default EffectiveRewardsDiscountModel is serialized as an empty JSON object.
        assertEquals("{}", sent("POST", "/discount") { getEffectiveDiscount(rewards, "discount", EffectiveRewardsDiscountModel()) }.body.readUtf8())
        val payments = PaymentsRepository(api)
        sent("GET", "/methods") { getPaymentMethods(payments, "methods") }
        val order = sent("POST", "/order") { createOrder(payments, "order", "tok", hashMapOf("total" to "5")) }
        assertEquals("Bearer tok", order.getHeader("Authorization"))
        sent("POST", "/details") { getOrderDetails(payments, "details", GetOrderDetails()) }
        // orderDetails sends the token separately from the page map, which becomes the query.
        sent("GET", "/orders?page=1") { orderDetails(MyOrdersRepository(api), "orders", "tok", hashMapOf("page" to 1)) }
    }

    @Test
    fun content() {
        sent("GET", "/menu?menu_id=3") { MenuDataFetch(MenuRepository(api), "menu", "3")() }
        sent("GET", "/api/wc/custom-pages/4") { customPageList(CustomPageRepository(api), "4") }
        sent("GET", "/api/wc/custom-pages/4") { categoryCustomPageList(CategoryRepository(api), "4") }
        sent("GET", "/api/wc/custom-pages/4?page=2") { getPaginatedPages(PageListRepository(api), "4", hashMapOf("page" to 2)) }
        val details = DetailsRepository(api)
        // The page id is sent twice, as include[] (URL-encoded as %5B%5D) and as page_id; an empty
        // title adds no page_title parameter.
        sent("GET", "/page?include%5B%5D=8&page_id=8") { getPageDetails(details, "page", "8", "") }
        // A non-empty title appends page_title, so "About" gives "&page_title=About" after the id
        // parameters.
        sent("GET", "/page?include%5B%5D=8&page_id=8&page_title=About") { getPageDetails(details, "page", "8", "About") }
        sent("GET", "/post?id=1") { getPostDetails(details, "post", hashMapOf("id" to 1)) }
        sent("GET", "/related?id=1") { getRelatedPosts(details, "related", hashMapOf("id" to 1)) }
        sent("GET", "/posts?page=1") { fetchPosts(PostListRepository(api), "posts", hashMapOf("page" to 1)) }
        var categories: Any? = null
        sent("GET", "/blog", """[{"name":"News","term_id":12,"parent":0}]""") { categories = BlogCategoriesFetch(CategoryRepository(api), "blog")() }
        // Only the category names are compared; the term_id and parent fields in the answer are
        // parsed but not checked here.
        assertEquals("[News]", (categories as List<*>).map { (it as app.bravimex.android.network.models.blogCategories.BlogCategoriesItem).name }.toString())
        sent("GET", "/blog", "[]") { getAllBlogCategories(CustomPageRepository(api), "blog") }
        sent("GET", "/custom") { getCustomApiData(details, "custom") }
        sent("GET", "/custom") { WebviewCustomApiDataFetch(WebviewRepository(api), "custom")() }
    }

    @Test
    fun myApps() {
        // fetchApps takes no path argument and always requests "/api/apps" with the page map as
        // query.
        val request = sent("GET", "/api/apps?page=1", "[]") { fetchApps(MyAppsRepository(api), hashMapOf("page" to 1)) }
        assertEquals("Bearer app-token", request.getHeader("Authorization"))
        // The device type header is sent alongside the app token's Bearer header.
        assertEquals("Android", request.getHeader("X-App-Device-Type"))
    }

    @Test
    fun failuresBecomeResources() {
        // A non-2xx answer with a body checks how HTTP errors are mapped.
        server.enqueue(MockResponse().setResponseCode(404).setBody("missing"))
        val error = runBlocking { BaseRepository.safeApiCall { api.getSettings("settings", BaseRepository().headers()) } }
        // The Failure carries isNetworkError false, the status code 404 and the raw body text; the
        // comparison depends on Resource.Failure's equals.
        assertEquals(Resource.Failure(false, 404, "missing"), error)

        // After shutdown no connection can be made, so the next call fails with an I/O error
        // instead of an HTTP status.
        server.shutdown()
        val offline = runBlocking { BaseRepository.safeApiCall { api.getDefaultData("default", hashMapOf()) } }
        assertEquals(true, (offline as Resource.Failure).isNetworkError)
    }

    @Test
    fun headerBuilders() {
        val repository = BaseRepository()
        // headers() holds exactly the client id, client secret and device type; no Authorization
        // entry is added.
        assertEquals(mapOf("client_id" to "client", "client_secret" to "secret", "X-App-Device-Type" to "Android"), repository.headers())
        assertEquals(null, repository.baseHeaders()["Authorization"])
        Session.clientId = "other"
        // buildParams reads Session when called rather than when the repository was built, so the
        // changed client id appears.
        assertEquals("other", repository.buildParams()["client_id"])
    }
}
