/*
 * Account row that reads stored default data and the isLoggedIn preference when its view is
 * created. It shows the logout entry only when signed in, and a tap on that entry opens a
 * confirming AlertDialog whose positive button goes to LogoutDialogListener.
 */
package fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.bravimex.android.R
import app.bravimex.android.network.ApiData
import app.bravimex.android.network.models.defaultData.DefaultData
import databinding.FragmentLogoutBinding
import viewmodels.SharedViewModel
import prefs.PrefsHelper

/** The account row: signed in, it offers to log out, behind a confirming dialog. */
internal class LogoutFragment : Fragment() {

    lateinit var binding: FragmentLogoutBinding
    /**
     * Assigned anew on each tap. Because it is lateinit, reading it before the first tap throws.
     */
    lateinit var mDialog: AlertDialog
    lateinit var defaultData: DefaultData
    /**
     * Read once per view from preferences, and false when the key is missing. After changing it,
     * call updateAccountViews to refresh the row.
     */
    var isLoggedIn = false
    val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLogoutBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultData = ApiData.getDefaultData(requireContext())
        isLoggedIn = PrefsHelper.getBoolean("isLoggedIn", requireContext())
        updateAccountViews()
        binding.tvLogout.setOnClickListener {
            // The cancel button has no listener, so it only closes the dialog.
            mDialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.logout_question)
                .setPositiveButton(R.string.logout, LogoutDialogListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    /** Only a signed-in user can log out. */
    fun updateAccountViews() {
        binding.tvLogout.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
    }
}
