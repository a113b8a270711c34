/*
 * Renders the review list and the rating section with Robolectric and reads their visible text
 * through the Compose test rule. createEmptyComposeRule launches no activity of its own. Each test
 * therefore builds its own activity and hosts the composition in it, either through a ComposeView
 * or through ReviewRatingFragment. The rule then finds the nodes of that composition.
 */
package app

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.bravimex.android.network.models.reviewRating.ReviewRatingData
import app.bravimex.android.network.models.reviews.ReviewDataItem
import fragments.ReviewListContent
import fragments.ReviewRatingFragment
import kotlinx.coroutines.flow.flowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewsComposeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun reviewsListShowsEachPagedReview() {
        // Each ReviewDataItem holds reviewer, text and star rating in that order, as the
        // assertions below show.
        val reviews = listOf(ReviewDataItem("Ann", "Fits well", 5), ReviewDataItem("Bo", "Too small", 2))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                // PagingData.from over a fixed list gives one loaded page without any paging
                // source or network.
                val items = flowOf(PagingData.from(reviews)).collectAsLazyPagingItems()
                // ReviewListContent returns the LazyColumn content block that emits one entry per
                // paged review.
                LazyColumn(content = ReviewListContent(items))
            }
        })
        compose.onNodeWithText("Fits well").assertIsDisplayed()
        compose.onNodeWithText("Bo").assertIsDisplayed()
        // A rating of 2 is shown as "2/5", out of five stars.
        compose.onNodeWithText("2/5").assertIsDisplayed()
    }

    @Test
    fun ratingSectionShowsTheGivenRating() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ReviewRatingFragment()
        // ratingData is set before the fragment is committed, so it is already in place when the
        // fragment builds its view.
        fragment.ratingData = ReviewRatingData("4.5", 12)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        compose.onNodeWithText("4.5").assertIsDisplayed()
        // The average string is shown unchanged, and the count of 12 is shown as "12 reviews".
        compose.onNodeWithText("12 reviews").assertIsDisplayed()
    }
}
