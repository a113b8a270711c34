/*
 * Callback for the store a user picks, passed as a MergeAppItem.
 */
package listeners

import models.MergeAppItem

interface MergeAppListener {
    fun onStoreSelected(item: MergeAppItem)
}
