/*
 * A mutable holder whose three fields, ids included, are nullable strings.
 */
package blog

/** A blog category as the category list shows it. */
class BlogCategoryItem {
    var name: String? = null
    var termId: String? = null
    var parentId: String? = null
}
