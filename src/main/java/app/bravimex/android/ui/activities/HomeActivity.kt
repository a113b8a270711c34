package app.bravimex.android.ui.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bravimex.android.R
import fragments.HomeFragment
import prefs.PrefsHelper

/** The store's home: shows HomeFragment, then the screens that it opens. */
class HomeActivity : AuthActivity() {

    var isLoggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        updateLoginState()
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
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }
}
