// Stand-in for the blog category list view of the maker's base library, which no registry serves:
// one row a category, with its name.
package com.appmysite.baselibrary.blogcategory

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import blog.BlogCategoryItem

class AMSBlogCategoryView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setCategories(categories: List<BlogCategoryItem>) {
        removeAllViews()
        for (category in categories) {
            val row = TextView(context)
            row.text = category.name
            addView(row)
        }
    }
}
