/*
 * Holds the store picker's views; having no inflate, it is built by passing an already inflated
 * root and its views to the constructor.
 */
package databinding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.appmysite.baselibrary.mergeapp.AMSMergeAppView
import com.appmysite.baselibrary.titlebar.AMSTitleBar

class FragmentMultiSiteBinding(
    private val rootView: FrameLayout,
    val amsMergeApp: AMSMergeAppView,
    val titleBar: AMSTitleBar,
    val tvHeading: TextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
