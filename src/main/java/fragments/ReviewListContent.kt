/*
 * Supplies a lazy list's content from paged reviews: it reads the current item count and has
 * ReviewItemContent draw the review at each index.
 */
package fragments

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import app.bravimex.android.network.models.reviews.ReviewDataItem

internal class ReviewListContent(
    val reviews: LazyPagingItems<ReviewDataItem>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        val dataItemCount = reviews.itemCount
        // One list entry per loaded review
        scope.items(dataItemCount) { index ->
            ReviewItemContent(reviews, index)
        }
    }
}
