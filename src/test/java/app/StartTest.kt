/*
 * Covers the app's start, the store picker and the home screen's loading of default data. It also
 * holds idleUntil, which the screen tests share. Each StartTest instance starts a StoreServer as
 * its field is initialized, so apiBaseUrl points at it before any test body runs. picker() stores
 * default data, then hosts MultiSiteFragment with the given boolean arguments in a bare
 * FragmentActivity. home() starts HomeActivity and returns the HomeFragment it shows first.
 */
package app

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.Session
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.bravimex.android.network.ApiData
import app.bravimex.android.ui.activities.HomeActivity
import app.bravimex.android.ui.activities.MainActivity
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import common.apiBaseUrl
import fragments.HomeFragment
import fragments.MultiSiteFragment
import models.MergeAppItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.PrefsHelper
import server.StoreServer
import java.io.File

/** Runs the main looper until done() holds, for up to ten seconds; the screens' tests share it. */
internal fun idleUntil(done: () -> Boolean) {
    // A ten second deadline; with about 10 ms of sleep per round this allows up to roughly a
    // thousand rounds of idling.
    val end = System.currentTimeMillis() + 10_000
    // done() is checked before each round, so the loop returns at once if the condition already
    // holds.
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        // Sleeping gives background threads, such as network calls, time to post their results to
        // the main looper.
        Thread.sleep(10)
    }
    // If the deadline passes first, this assertion fails the test.
    assertTrue(done())
}

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Set up as a field initializer, so the server runs and apiBaseUrl is set before any activity
     * in the test is built.
     */
    private val server = StoreServer().also { it.start(); apiBaseUrl = it.baseUrl }

    @After
    fun stop() = server.stop()

    private fun texts(view: View): List<String> = when {
        // A view that is not VISIBLE contributes nothing, and neither do its children, because
        // visibility is checked before recursing.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Children are visited depth-first in index order, so the texts come out in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun picker(
        arguments: Map<String, Boolean>,
        data: String = File("stubs/data/api/wc/default.json").readText()
    ): Pair<FragmentActivity, MultiSiteFragment> {
        ApiData.saveDefaultData(context, data)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MultiSiteFragment()
        // The map becomes bundle entries; an empty map gives an empty bundle, leaving every flag
        // at its default.
        fragment.arguments = bundleOf(*arguments.toList().toTypedArray())
        // The fragment goes on the back stack, so the back button can pop it off again.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
        return Pair(activity, fragment)
    }

    /** The app's start: README runs this test to see the first screen. */
    @Test
    fun startReachesTheStorePicker() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        val screen = texts(activity.window.decorView)
        println("The screen shows:\n" + screen.joinToString("\n"))
        // One TextView in each store row holds the image address, name, country and site on
        // separate lines, so a row is matched as one joined string.
        assertTrue(screen.containsAll(listOf("Choose your store", "https://media.example.com/flags/mx.png\nStore Mexico\nMexico\nhttps://mx.example.com")))
        assertEquals(View.GONE, activity.mImagesGroup.visibility)
    }

    @Test
    fun choosingAStoreSavesItAndRestarts() {
        val (activity, fragment) = picker(mapOf("fromStart" to true))
        // Child 1 is the second store row; choosing it saves that store's client id to prefs and
        // Session and restarts MainActivity.
        fragment.amsmergeapp.getChildAt(1).performClick()
        assertEquals("us-client", PrefsHelper.getString(context, "client_id"))
        assertTrue(PrefsHelper.getBoolean("multiSite", context))
        assertEquals(Pair("us-client", "us-secret"), Pair(Session.clientId, Session.clientSecret))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With multiSite now saved, a fresh MainActivity goes to HomeActivity instead of back to
        // the picker.
        idleUntil { shadowOf(restarted).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }
    }

    @Test
    fun pickerRules() {
        val (_, fragment) = picker(mapOf("fromStart" to false, "fromBottom" to false))
        // Each row's tag holds the MergeAppItem built from its store entry, in the stub's order.
        val rows = (0 until fragment.amsmergeapp.childCount).map { fragment.amsmergeapp.getChildAt(it).tag as MergeAppItem }
        assertEquals("https://media.example.com/flags/mx.png", rows[0].imageUrl)
        assertEquals("https://media.example.com/41/7/icons/us.png", rows[1].imageUrl)
        // With fromStart false, a title bar with a back button and the heading "Site" replaces the
        // plain heading.
        assertEquals(View.VISIBLE, fragment.binding.titleBar.visibility)
        assertEquals(View.GONE, fragment.binding.tvHeading.visibility)
        assertEquals("Site", fragment.binding.titleBar.headingView.text)
        assertEquals(AMSTitleBar.LeftButton.BACK, fragment.binding.titleBar.leftButton)

        val store = """{"store_url":"ftp://x","show_app_icon":1,"show_country_flag":1,"country_iso":"IN"}"""
        val noStore = picker(mapOf(), """{"multisite_connected_stores":[$store]}""").second
        val item = noStore.amsmergeapp.getChildAt(0).tag as MergeAppItem
        assertNull(item.storeUrl)
        // With show_country_flag set, the image is a flag named after the lowercased country code,
        // so "IN" gives a name ending in "in.png".
        assertTrue(item.imageUrl!!.endsWith("in.png"))
        noStore.onStoreSelected(MergeAppItem())
        // Selecting an item with no store data starts no activity.
        assertNull(shadowOf(noStore.requireActivity()).nextStartedActivity)
    }

    @Test
    fun backButtonLeavesThePicker() {
        val (activity, fragment) = picker(mapOf("fromBottom" to false))
        fragment.binding.titleBar.leftButtonView.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // The back button pops the picker, leaving the activity with no fragments.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    private fun home(): HomeFragment {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        return activity.supportFragmentManager.fragments[0] as HomeFragment
    }

    @Test
    fun homeLoadsDefaultDataOnline() {
        val fragment = home()
        idleUntil { fragment.defaultData != null }
        assertEquals(2, fragment.defaultData!!.multisite_connected_stores!!.size)
        // The answer from the server is also saved through ApiData, where store_authorization
        // reads back as 1.
        assertEquals(1, ApiData.getDefaultData(context).store_authorization)
        assertEquals(View.GONE, fragment.binding.progressBar.visibility)
    }

    @Test
    fun homeUsesStoredDataOffline() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the home screen does not call the server.
        shadowOf(manager).setActiveNetworkInfo(null)
        ApiData.saveDefaultData(context, """{"store_authorization":3}""")
        // Without the network, defaultData is read from storage during setup, so no idling is
        // needed before the check.
        assertEquals(3, home().defaultData!!.store_authorization)
    }

    @Test
    fun failedHomeLoadShowsTheError() {
        // Pointing apiBaseUrl at a path the server does not serve makes the default data request
        // fail.
        apiBaseUrl = server.baseUrl + "/missing"
        val fragment = home()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, fragment.binding.progressBar.visibility)
        // After the failure a toast shows the error, the progress bar is hidden and defaultData
        // stays null.
        assertNull(fragment.defaultData)
    }
}
