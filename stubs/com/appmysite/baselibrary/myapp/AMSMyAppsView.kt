// Stand-in for the "my apps" view of the maker's base library, which no registry serves: a button
// that tells its listener it was tapped.
package com.appmysite.baselibrary.myapp

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import fragments.MultiClickListener

class AMSMyAppsView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    interface Listener {
        fun onMyAppsButtonClick()
    }

    var myAppsListener: Listener? = null

    init {
        text = "My apps"
        setOnClickListener(MultiClickListener(2, this))
    }
}
