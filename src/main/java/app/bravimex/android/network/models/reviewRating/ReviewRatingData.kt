package app.bravimex.android.network.models.reviewRating

/** A product's average rating and how many reviews it rests on. */
data class ReviewRatingData(val average_rating: String = "", val rating_count: Int = 0)
