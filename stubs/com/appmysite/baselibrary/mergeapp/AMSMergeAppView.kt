// Stand-in for the store list view of the maker's base library, which no registry serves: one row
// a store, with its image address, name, country and site, and a tap on a row chooses that store.
package com.appmysite.baselibrary.mergeapp

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import listeners.MergeAppListener
import models.MergeAppItem

class AMSMergeAppView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var listener: MergeAppListener? = null

    init {
        orientation = VERTICAL
    }

    fun setMergeAppListener(listener: MergeAppListener) {
        this.listener = listener
    }

    fun setMergeAppItems(items: List<MergeAppItem>) {
        removeAllViews()
        for (item in items) {
            val row = TextView(context)
            val parts = ArrayList<String?>()
            parts.add(item.imageUrl)
            if (item.showAppName == 1) parts.add(item.appName)
            if (item.showCountryName == 1) parts.add(item.countryName)
            if (item.showSiteUrl == 1) parts.add(item.storeUrl)
            row.text = parts.filterNotNull().joinToString("\n")
            row.tag = item
            row.setOnClickListener { listener?.onStoreSelected(item) }
            addView(row)
        }
    }
}
