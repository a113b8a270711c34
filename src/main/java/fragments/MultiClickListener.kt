/*
 * One click listener shared by unrelated views, with kind choosing the action and the expected
 * type of owner. Kind 0 opens the web sign-in page for this device's Android ID and starts
 * LoginService in the foreground. Kind 1 forwards the click to an options row's target or disables
 * the row. Kinds 2 and 3 notify the my-apps and side-menu listeners, and any other kind reports a
 * wish-button click to the title bar. An owner of the wrong type throws ClassCastException in the
 * cast.
 */
package fragments

import adapters.OptionsAdapter
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.Session
import app.bravimex.android.services.LoginService
import app.bravimex.android.ui.activities.AuthActivity
import com.appmysite.baselibrary.myapp.AMSMyAppsView
import com.appmysite.baselibrary.sidemenu.AMSSideMenuView
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import utils.AppUtils

/**
 * Shared click listener; [kind] selects the action and the type of [owner].
 */
class MultiClickListener(
    val kind: Int,
    val owner: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Opens the web sign-in for this device and starts the login service
                val fragment = owner as HomeFragment
                val deviceId = Settings.Secure.getString(fragment.requireActivity().contentResolver, "android_id")
                val context = fragment.requireContext()
                AppUtils.openUrl(context, Session.siteUrl + "sign-in?deviceid=" + deviceId)
                // Although the owner is a HomeFragment, its activity must be an AuthActivity here,
                // or this cast throws.
                val activity = fragment.requireActivity() as AuthActivity
                activity.startForegroundService(Intent(activity, LoginService::class.java))
            }
            1 -> {
                val holder = owner as OptionsAdapter.ViewHolder
                val clickTarget = holder.clickTarget
                // The click is forwarded only to a visible target. Otherwise the row is disabled,
                // which also stops it from handling later taps.
                if (clickTarget.visibility == View.VISIBLE) {
                    clickTarget.performClick()
                } else {
                    holder.rowLayout.isEnabled = false
                }
            }
            2 -> {
                val myAppsView = owner as AMSMyAppsView
                // A null listener makes the click a no-op, and the same holds for the side-menu
                // and title-bar cases.
                myAppsView.myAppsListener?.onMyAppsButtonClick()
            }
            3 -> {
                val sideMenuView = owner as AMSSideMenuView
                sideMenuView.sideMenuListener?.onSideMenuButtonClick()
            }
            else -> {
                val titleBar = owner as AMSTitleBar
                // Any exception from the title-bar listener is printed and swallowed, so it does
                // not leave onClick.
                try {
                    titleBar.titleBarListener?.onRightButtonClick(AMSTitleBar.RightButton.WISH)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
