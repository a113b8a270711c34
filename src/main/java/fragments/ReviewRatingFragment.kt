/*
 * Shows a product's rating in a ComposeView whose content ReviewRatingContent builds from
 * ratingData. ReviewRatingSection draws the average and the count by invoking a composable lambda
 * directly, with the Composer and change flags it is given. It may therefore be called only while
 * that composer is composing.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.bravimex.android.network.models.reviewRating.ReviewRatingData

/** A product's rating: its average and how many reviews it rests on. */
internal class ReviewRatingFragment : Fragment() {

    /**
     * Starts empty and is read when the content composes, so set it before onCreateView. It isn't
     * Compose state, so later assignments don't redraw.
     */
    var ratingData = ReviewRatingData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent { ReviewRatingContent(this, ratingData, 0).invoke(currentComposer, 0) }
        return view
    }

    /** Draws the section in the composition that composer belongs to. */
    fun ReviewRatingSection(ratingData: ReviewRatingData, composer: Composer, changed: Int) {
        val section: @Composable () -> Unit = {
            Column {
                BasicText(ratingData.average_rating)
                BasicText("${ratingData.rating_count} reviews")
            }
        }
        @Suppress("UNCHECKED_CAST")
        (section as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
