/*
 * Callbacks for the title bar's two buttons, its search text (which may be null) and refresh.
 */
package titlebar

import com.appmysite.baselibrary.titlebar.AMSTitleBar

interface AMSTitleBarListener {
    fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButton)

    fun onRightButtonClick(rightButton: AMSTitleBar.RightButton)

    fun onSearchQuery(query: String?)

    fun onRefresh()
}
