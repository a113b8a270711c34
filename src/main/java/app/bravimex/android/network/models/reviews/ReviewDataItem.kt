package app.bravimex.android.network.models.reviews

/** One customer review of a product. */
data class ReviewDataItem(val reviewer: String = "", val review: String = "", val rating: Int = 0)
