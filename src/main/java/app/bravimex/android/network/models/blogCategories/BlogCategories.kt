/*
 * Subclassing ArrayList lets the array parse straight into BlogCategories; items default to an
 * empty name and zero ids.
 */
package app.bravimex.android.network.models.blogCategories

/** The blog's categories, as the JSON array the server sends. */
class BlogCategories : ArrayList<BlogCategoriesItem>()

class BlogCategoriesItem(val name: String = "", val term_id: Int = 0, val parent: Int = 0)
