/*
 * Sends a title-bar BACK press through the activity's back dispatcher, as a system back would go;
 * other buttons are ignored.
 */
package fragments

import androidx.fragment.app.Fragment
import com.appmysite.baselibrary.titlebar.AMSTitleBar

/** The title bar's back button leaves the screen. */
internal fun handleLeftButtonClick(leftButton: AMSTitleBar.LeftButton, fragment: Fragment) {
    if (leftButton == AMSTitleBar.LeftButton.BACK) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
