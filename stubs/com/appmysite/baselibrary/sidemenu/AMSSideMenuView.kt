// Stand-in for the side menu view of the maker's base library, which no registry serves: its menu
// button tells its listener it was tapped.
package com.appmysite.baselibrary.sidemenu

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import fragments.MultiClickListener

class AMSSideMenuView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    interface Listener {
        fun onSideMenuButtonClick()
    }

    var sideMenuListener: Listener? = null

    init {
        text = "Menu"
        setOnClickListener(MultiClickListener(3, this))
    }
}
