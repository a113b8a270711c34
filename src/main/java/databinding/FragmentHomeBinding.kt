/*
 * A view binding for the home layout. inflate builds the view without attaching it, so the
 * fragment manager adds it later; the root must be a FrameLayout and tv_sign_in a TextView, or a
 * cast throws.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.bravimex.android.R

class FragmentHomeBinding(
    private val rootView: FrameLayout,
    val progressBar: ProgressBar,
    val tvSignIn: TextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
            val view = inflater.inflate(R.layout.fragment_home, container, false)
            return FragmentHomeBinding(
                view as FrameLayout,
                view.findViewById(R.id.progress_bar),
                view.findViewById<View>(R.id.tv_sign_in) as TextView
            )
        }
    }
}
