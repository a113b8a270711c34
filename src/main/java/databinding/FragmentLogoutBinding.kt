/*
 * A view binding for the sign-out layout. inflate builds the view unattached, with container
 * supplying only layout parameters, casts its root to LinearLayout and finds the name, email and
 * sign-out text views by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.bravimex.android.R

class FragmentLogoutBinding(
    private val rootView: LinearLayout,
    val tvUserName: TextView,
    val tvUserEmail: TextView,
    val tvLogout: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentLogoutBinding {
            val view = inflater.inflate(R.layout.fragment_logout, container, false) as LinearLayout
            return FragmentLogoutBinding(
                view,
                view.findViewById(R.id.tv_user_name),
                view.findViewById(R.id.tv_user_email),
                view.findViewById(R.id.tv_logout)
            )
        }
    }
}
