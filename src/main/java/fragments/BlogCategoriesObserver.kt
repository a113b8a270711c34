/*
 * Turns blog-category resource updates into the fragment's category list. On success it hides the
 * timeout image, builds one BlogCategoryItem per category with term and parent ids as strings, and
 * replaces the fragment's list before passing the items to the categories view. An active loading
 * state shows the timeout image, and null values and other states are ignored.
 */
package fragments

import android.view.View
import androidx.lifecycle.Observer
import app.bravimex.android.network.models.blogCategories.BlogCategories
import blog.BlogCategoryItem
import app.data.Resource

internal class BlogCategoriesObserver(
    private val fragment: BlogCategoriesFragment
) : Observer<Resource<*>?> {

    override fun onChanged(value: Resource<*>?) {
        if (value != null) {
            if (value is Resource.Success<*>) {
                val ivTimeout = fragment.binding.ivTimeout
                ivTimeout.visibility = View.GONE

                val categoryItems = ArrayList<BlogCategoryItem>()

                // The cast throws ClassCastException if a success carries anything other than
                // BlogCategories.
                val blogCategories = value.data as BlogCategories
                for (category in blogCategories) {
                    val newItem = BlogCategoryItem()
                    newItem.name = category.name
                    newItem.termId = category.term_id.toString()
                    newItem.parentId = category.parent.toString()

                    categoryItems.add(newItem)
                }

                // The previous list object is emptied before the field is replaced, so any holder
                // of the old reference sees it cleared.
                fragment.categoryList.clear()
                fragment.categoryList = categoryItems

                fragment.binding.blogCategoriesView.setCategories(categoryItems)
            } else if (value is Resource.Loading && value.loading) {
                val ivTimeout = fragment.binding.ivTimeout
                ivTimeout.visibility = View.VISIBLE
            }
        }
    }
}
