/*
 * Makes the holder route every tap on the row layout to one MultiClickListener, built with 1 and
 * the holder itself.
 */
package adapters

import android.view.View
import fragments.MultiClickListener

/** The rows of an options list. */
class OptionsAdapter {

    /** A tap anywhere on the row acts as a tap on its click target. */
    class ViewHolder(val rowLayout: View, val clickTarget: View) {
        init {
            rowLayout.setOnClickListener(MultiClickListener(1, this))
        }
    }
}
