/*
 * Calls the fragment's ReviewRatingSection with the captured rating data and the given composer.
 * The invoked Int is ignored, and the captured changed value is passed with its lowest bit set.
 */
package fragments

import androidx.compose.runtime.Composer
import app.bravimex.android.network.models.reviewRating.ReviewRatingData

// Redraws the rating section with the captured arguments
internal class ReviewRatingContent (
    val fragment: ReviewRatingFragment,
    val ratingData: ReviewRatingData,
    val changed: Int,
    ) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        value: Int,
    ) {
        fragment.ReviewRatingSection(ratingData, composer, changed or 1)
    }
}
