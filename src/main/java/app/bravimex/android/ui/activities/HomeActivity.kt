/*
 * Hosts one screen at a time in R.id.container, switched by the bottom bar. onCreate reads the
 * login flag, shows or hides the bar as SharedViewModel's bottomBarVisible changes, and wires each
 * bar button to showFragment without a back-stack entry. HomeFragment is added only on a first
 * start, since after re-creation the fragment manager restores the shown screen.
 */
package app.bravimex.android.ui.activities

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.bravimex.android.R
import fragments.BlogCategoriesFragment
import fragments.HomeFragment
import fragments.LogoutFragment
import fragments.SocialFragment
import viewmodels.SharedViewModel
import prefs.PrefsHelper

/** The store's home: shows HomeFragment, and the screens of its bottom bar. */
class HomeActivity : AuthActivity() {

    /**
     * A cached copy of the saved isLoggedIn flag, refreshed by updateLoginState rather than by
     * changes to the preference.
     */
    var isLoggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        updateLoginState()
        val bottomBar = findViewById<View>(R.id.bottom_bar)
        // ViewModelProvider(this) scopes the model to the activity, so fragments that ask their
        // activity's provider share this instance.
        ViewModelProvider(this)[SharedViewModel::class.java].bottomBarVisible.observe(this) {
            bottomBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        findViewById<View>(R.id.nav_home).setOnClickListener { showFragment(HomeFragment(), false) }
        findViewById<View>(R.id.nav_blog).setOnClickListener { showFragment(BlogCategoriesFragment(), false) }
        findViewById<View>(R.id.nav_social).setOnClickListener { showFragment(SocialFragment(), false) }
        findViewById<View>(R.id.nav_account).setOnClickListener { showFragment(LogoutFragment(), false) }
        if (savedInstanceState == null) {
            showFragment(HomeFragment(), false)
        }
    }

    /** This home has a bottom bar and no side menu. */
    fun hasSideMenu() = false

    fun updateLoginState() {
        isLoggedIn = PrefsHelper.getBoolean("isLoggedIn", this)
    }

    /** Leaves every screen opened on top of the first one. */
    fun resetNavigation() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and the Immediate form
        // finishes before returning.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }
}
