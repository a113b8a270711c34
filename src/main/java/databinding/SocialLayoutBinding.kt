/*
 * A view binding for the social layout, whose root is a SwipeRefreshLayout. inflate builds it
 * unattached and finds the container and the icon row by id; @JvmField exposes those two as plain
 * Java fields, so Java code reads them without getters.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.bravimex.android.R

class SocialLayoutBinding(
    private val rootView: SwipeRefreshLayout,
    @JvmField val container: FrameLayout,
    @JvmField val llSocialIcons: LinearLayout
) : ViewBinding {
    override fun getRoot(): SwipeRefreshLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): SocialLayoutBinding {
            val view = inflater.inflate(R.layout.social_layout, container, false) as SwipeRefreshLayout
            return SocialLayoutBinding(
                view,
                view.findViewById(R.id.container),
                view.findViewById(R.id.ll_social_icons)
            )
        }
    }
}
