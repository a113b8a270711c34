// Stand-in for the title bar view of the maker's base library, which no registry serves: it shows
// the left button, the heading and the wish button, and hands their taps to its listener.
package com.appmysite.baselibrary.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import fragments.MultiClickListener
import titlebar.AMSTitleBarListener

class AMSTitleBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    enum class LeftButton { MENU, BACK, NONE }

    enum class RightButton { WISH }

    var titleBarListener: AMSTitleBarListener? = null
        private set

    var leftButton = LeftButton.NONE
        private set

    val leftButtonView = TextView(context)
    val headingView = TextView(context)
    val wishButtonView = TextView(context)

    init {
        orientation = HORIZONTAL
        leftButtonView.visibility = View.GONE
        leftButtonView.setOnClickListener { titleBarListener?.onLeftButtonClick(leftButton) }
        wishButtonView.text = "Wish"
        wishButtonView.setOnClickListener(MultiClickListener(4, this))
        addView(leftButtonView)
        addView(headingView)
        addView(wishButtonView)
    }

    fun setTitleBarHeading(heading: String) {
        headingView.text = heading
    }

    fun setTitleBarListener(listener: AMSTitleBarListener) {
        titleBarListener = listener
    }

    fun setLeftButton(button: LeftButton) {
        leftButton = button
        leftButtonView.text = if (button == LeftButton.MENU) "Menu" else "Back"
        leftButtonView.visibility = if (button == LeftButton.NONE) View.GONE else View.VISIBLE
    }
}
