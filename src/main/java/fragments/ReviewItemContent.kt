/*
 * Draws one review from a paged list. Reading reviews[index] also tells paging which position is
 * on screen.
 */
package fragments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.bravimex.android.network.models.reviews.ReviewDataItem

/** One review of the paged list: who wrote it, the stars and the text. */
@Composable
internal fun ReviewItemContent(reviews: LazyPagingItems<ReviewDataItem>, index: Int) {
    // A null item is a placeholder that is still loading, and nothing is drawn for it.
    val review = reviews[index] ?: return
    Column {
        BasicText(review.reviewer)
        BasicText("${review.rating}/5")
        BasicText(review.review)
    }
}
