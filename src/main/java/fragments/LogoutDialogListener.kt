/*
 * Handles a press on the logout dialog. It clears the logged-in flag and the stored login,
 * profile, billing and shipping data, and shows a guest greeting with an empty email. It also
 * marks the fragment and the shared view model as logged out, blanks the saved auth cookies and
 * has HomeActivity refresh its login state. When guest browsing is off and the store requires
 * authorization, it hides the bottom bar and opens DashboardFragment. The dialog is dismissed
 * last, on every path.
 */
package fragments

import android.content.DialogInterface
import app.bravimex.android.R
import app.bravimex.android.network.ApiData
import app.bravimex.android.ui.activities.HomeActivity
import prefs.PrefsHelper

internal class LogoutDialogListener (
    private val fragment: LogoutFragment
) : DialogInterface.OnClickListener {

    /**
     * The which argument is not checked, so any button routed to this listener logs the user out.
     */
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        PrefsHelper.saveBoolean("isLoggedIn", false, fragment.requireContext())
        PrefsHelper.remove(fragment.requireContext(), "login_data")
        PrefsHelper.remove(fragment.requireContext(), "user_profile_data")
        PrefsHelper.remove(fragment.requireContext(), "local_billing_data")
        PrefsHelper.remove(fragment.requireContext(), "local_shipping_data")
        val guest = fragment.getString(R.string.hi) + " " + fragment.getString(R.string.guest)
        val binding = fragment.binding
        binding.tvUserName.text = guest
        binding.tvUserEmail.text = ""

        fragment.isLoggedIn = false
        fragment.sharedViewModel.loggedOut.value = true
        fragment.updateAccountViews()

        ApiData.saveAuthCookies(fragment.requireContext(), "")
        val home = fragment.requireActivity() as HomeActivity
        home.updateLoginState()

        val defaultData = fragment.defaultData
        // A null theme, app settings or general settings, or a null guest-browsing value, skips
        // the redirect and leaves the user on the current screen.
        val general_settings = defaultData.theme?.app_settings?.general_settings
        if (general_settings != null) {
            val guest_browsing_allowed_bool = general_settings.guest_browsing_allowed_bool
            if (guest_browsing_allowed_bool != null) {
                val browsAllow = guest_browsing_allowed_bool.toInt()
                // Only a value of 1 allows guest browsing. Any other value together with a
                // non-zero store_authorization sends the user to the dashboard.
                if (browsAllow != 1){
                    if (fragment.defaultData.store_authorization != 0) {
                        fragment.sharedViewModel.bottomBarVisible.value = false
                        val activity = fragment.requireActivity() as HomeActivity
                        activity.resetNavigation()
                        activity.showFragment(DashboardFragment(), true)
                    }
                }
            }
        }

        fragment.mDialog.dismiss()
    }
}
