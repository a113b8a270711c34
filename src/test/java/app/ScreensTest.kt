/*
 * Drives whole screens under Robolectric, some against a local StoreServer that only tests needing
 * the network start through serve(). serve() also points apiBaseUrl at that server, and stop()
 * shuts it down if one was started. startedHome() replays the app start with a store already
 * chosen. tap() switches bottom bar tabs, and logOut() seeds a logged-in account and confirms the
 * logout dialog. The main looper is idled by hand, through idle() or idleUntil(), so work that
 * screens post runs before the assertions.
 */
package app

import android.app.AlertDialog
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import adapters.OptionsAdapter
import app.bravimex.android.R
import app.bravimex.android.network.ApiData
import app.bravimex.android.network.models.checkoutFields.CustomCheckoutField
import app.bravimex.android.services.LoginService
import app.bravimex.android.ui.activities.HomeActivity
import app.bravimex.android.ui.activities.MainActivity
import app.data.Resource
import com.appmysite.baselibrary.myapp.AMSMyAppsView
import com.appmysite.baselibrary.sidemenu.AMSSideMenuView
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import common.apiBaseUrl
import fragments.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import prefs.PrefsHelper
import server.StoreServer
import titlebar.AMSTitleBarListener

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Null until serve() runs, since not every test needs the network.
     */
    private var server: StoreServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    private fun serve() {
        // apiBaseUrl must be set before any activity is built, because screens load from it as
        // they start.
        server = StoreServer().also { it.start(); apiBaseUrl = it.baseUrl }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app as it starts with a store chosen: MainActivity, then the home that it opens. */
    private fun startedHome(): HomeActivity {
        serve()
        // With multiSite set, MainActivity treats a store as already chosen and moves on to
        // HomeActivity instead of showing the store picker.
        PrefsHelper.saveBoolean("multiSite", true, context)
        val start = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until MainActivity has asked to start its next activity, since it does so only
        // after work on the looper.
        idleUntil { shadowOf(start).peekNextStartedActivity() != null }
        // Builds HomeActivity from the intent MainActivity started, so it receives the same
        // extras; nextStartedActivity also removes that intent from the queue, unlike the peek
        // above.
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    }

    /** Taps an entry of the home's bottom bar and gives the screen that it shows. */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> tap(home: HomeActivity, entry: Int): F {
        home.findViewById<View>(entry).performClick()
        // Applies the tab's fragment transaction at once, so the new screen is present for the
        // lines below.
        home.supportFragmentManager.executePendingTransactions()
        // single() also asserts that only one fragment is shown after the tap.
        return home.supportFragmentManager.fragments.single() as F
    }

    private fun logOut(guestBrowsing: Int): Pair<HomeActivity, LogoutFragment> {
        // The guestBrowsing argument, 0 or 1, is placed into guest_browsing_allowed_bool in the
        // stored default data.
        ApiData.saveDefaultData(context, """{"store_authorization":1,"theme":{"app_settings":{"general_settings":{"guest_browsing_allowed_bool":$guestBrowsing}}}}""")
        PrefsHelper.saveBoolean("isLoggedIn", true, context)
        // Stored login data and auth cookies give the logout something to clear, which the tests
        // then check is gone.
        ApiData.saveLoginData(context, "{}")
        ApiData.saveAuthCookies(context, "{}")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = tap<LogoutFragment>(home, R.id.nav_account)
        fragment.binding.tvLogout.performClick()
        // The logout asks for confirmation, and only the positive button goes on; idle() then runs
        // the work that follows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        return Pair(home, fragment)
    }

    @Test
    fun logoutClearsTheAccountAndSendsGuestsToTheHomesSignIn() {
        val (home, fragment) = logOut(0)
        assertFalse(home.isLoggedIn)
        assertNull(ApiData.getLoginData(context))
        assertNull(ApiData.getAuthCookies(context))
        assertEquals("Hi Guest", fragment.binding.tvUserName.text.toString())
        assertEquals(View.GONE, fragment.binding.tvLogout.visibility)
        assertEquals(true, fragment.sharedViewModel.loggedOut.value)
        // When guests may not browse, the bottom bar is hidden and the home screen with its
        // sign-in link replaces the account screen.
        assertEquals(View.GONE, home.findViewById<View>(R.id.bottom_bar).visibility)
        assertTrue((home.supportFragmentManager.fragments.single() as HomeFragment).binding.tvSignIn.isShown)
    }

    @Test
    fun logoutKeepsTheScreenWhenGuestsMayBrowse() {
        val (home, fragment) = logOut(1)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.bottom_bar).visibility)
        // When guests may browse, the account screen stays the only fragment and the bottom bar
        // remains visible.
        assertEquals(fragment, home.supportFragmentManager.fragments.single())
    }

    @Test
    fun blogCategoriesLoad() {
        serve()
        val fragment = tap<BlogCategoriesFragment>(Robolectric.buildActivity(HomeActivity::class.java).setup().get(), R.id.nav_blog)
        // The category list stays empty until the server's answer has been handled on the looper.
        idleUntil { fragment.categoryList.isNotEmpty() }
        assertEquals(listOf("12", "13"), fragment.categoryList.map { it.termId })
        // The second category's parent is "12", the first category's term id.
        assertEquals("12", fragment.categoryList[1].parentId)
        assertEquals(View.GONE, fragment.binding.ivTimeout.visibility)
        // The text at child index 1 of the categories view is checked; the server's data supplies
        // "Offers".
        assertEquals("Offers", (fragment.binding.blogCategoriesView.getChildAt(1) as TextView).text)
        fragment.categories.value = Resource.Loading(false)
        assertEquals(View.GONE, fragment.binding.ivTimeout.visibility)
        fragment.categories.value = Resource.Loading(true)
        // The boolean inside Resource.Loading controls the timeout image: false keeps it hidden
        // and true shows it.
        assertEquals(View.VISIBLE, fragment.binding.ivTimeout.visibility)
    }

    @Test
    fun signInOpensTheStoresPageAndStartsTheLoginServiceInTheForeground() {
        // A fixed android_id makes the deviceid in the sign-in address predictable.
        Settings.Secure.putString(context.contentResolver, "android_id", "device-1")
        val home = startedHome()
        (home.supportFragmentManager.fragments[0] as HomeFragment).binding.tvSignIn.performClick()
        val page = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The sign-in page is apiBaseUrl plus "/sign-in" with the device id as the deviceid
        // parameter, opened with ACTION_VIEW.
        assertEquals("$apiBaseUrl/sign-in?deviceid=device-1", page.dataString)
        // The service is built from the intent the home screen started, with startCommand(0, 1)
        // meaning no flags and start id 1.
        val service = Robolectric.buildService(LoginService::class.java, shadowOf(home).nextStartedService).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        // The service is still in the foreground after starting, showing a notification titled
        // "Signing in".
        assertFalse(shadowOf(service).isForegroundStopped)
        assertEquals("Signing in", notification.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun clickKinds() {
        val target = View(context)
        var clicks = 0
        target.setOnClickListener { clicks++ }
        // The row forwards its clicks to the target view while that view is visible.
        val row = OptionsAdapter.ViewHolder(View(context), target)
        row.rowLayout.performClick()
        assertEquals(1, clicks)
        target.visibility = View.GONE
        // Once the target is GONE, a row click does not reach it and the row is disabled.
        row.rowLayout.performClick()
        assertEquals(1, clicks)
        assertFalse(row.rowLayout.isEnabled)

        val taps = ArrayList<String>()
        val myApps = AMSMyAppsView(context)
        myApps.myAppsListener = object : AMSMyAppsView.Listener { override fun onMyAppsButtonClick() { taps.add("apps") } }
        myApps.performClick()
        val sideMenu = AMSSideMenuView(context)
        sideMenu.sideMenuListener = object : AMSSideMenuView.Listener { override fun onSideMenuButtonClick() { taps.add("menu") } }
        sideMenu.performClick()
        val titleBar = AMSTitleBar(context)
        titleBar.setTitleBarListener(object : AMSTitleBarListener {
            override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButton) {}
            // The listener records the button and then throws; the final assert is only reached if
            // the title bar does not let that exception escape the click.
            override fun onRightButtonClick(rightButton: AMSTitleBar.RightButton) {
                taps.add(rightButton.name)
                throw IllegalStateException("listener fails")
            }
            override fun onSearchQuery(query: String?) {}
            override fun onRefresh() {}
        })
        titleBar.wishButtonView.performClick()
        // The wish button reports itself to the listener as RightButton named "WISH".
        assertEquals(listOf("apps", "menu", "WISH"), taps)
    }

    @Test
    fun checkoutFieldKeepsTheLatestInput() {
        val field = CustomCheckoutField()
        // The handler is a plain (String) -> Unit bound to one field.
        val handler: (String) -> Unit = CheckoutFieldInputHandler(field)
        handler("Street 1")
        handler("")
        // Each input overwrites userInput, so clearing the field to "" is kept rather than
        // ignored.
        assertEquals("", field.userInput)
    }

    @Test
    fun socialShowsTheStoresSiteAndPullToRefreshReloads() {
        val fragment = tap<SocialFragment>(startedHome(), R.id.nav_social)
        // Reads SwipeRefreshLayout's private mListener through reflection so the refresh callback
        // can be called without simulating a swipe.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // Refreshing is set true first, so the check at the end shows the refresh handler clears
        // it.
        fragment.binding.root.isRefreshing = true
        (listener.get(fragment.binding.root) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the reload the container still holds exactly one WebView, so the reload replaces
        // the view rather than adding another.
        assertEquals(1, fragment.binding.container.childCount)
        // The WebView loads the store's root, apiBaseUrl followed by "/".
        assertEquals("$apiBaseUrl/", shadowOf(fragment.binding.container.getChildAt(0) as WebView).lastLoadedUrl)
        assertEquals(View.VISIBLE, fragment.binding.llSocialIcons.visibility)
        assertFalse(fragment.binding.root.isRefreshing)
    }
}
