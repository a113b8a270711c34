/*
 * A view binding for the blog categories layout. inflate builds the view without attaching it to
 * container, casts the root to FrameLayout and finds the timeout image and the category view by
 * id; a missing id or another root type throws here rather than later.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.bravimex.android.R
import com.appmysite.baselibrary.blogcategory.AMSBlogCategoryView

class FragmentBlogCategoriesBinding(
    private val rootView: FrameLayout,
    val ivTimeout: ImageView,
    val blogCategoriesView: AMSBlogCategoryView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentBlogCategoriesBinding {
            val view = inflater.inflate(R.layout.fragment_blog_categories, container, false) as FrameLayout
            return FragmentBlogCategoriesBinding(
                view,
                view.findViewById(R.id.iv_timeout),
                view.findViewById(R.id.blog_categories_view)
            )
        }
    }
}
