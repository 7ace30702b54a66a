/*
 * Extends TabLayout so that tabs are built with a custom view, and a SelectionCallback hears about
 * selections and changes in tab count. Each add method passes its entries one at a time to
 * addTabWithText. That method selects the entry whose index matches the requested position and
 * reports the count after every addition.
 */
package com.calnono.one.presentation.view.tab

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import app.activity.result.Ids
import app.activity.result.LayoutIds

class CustomTabLayout(context: Context, attrs: AttributeSet) : TabLayout(context, attrs) {
    interface SelectionCallback {
        fun onTabSelectedAnimated(selectedTab: Tab?)
        fun onTabCountChanged(tabCount: Int)
        fun onTabSelectedInstant(selectedTab: Tab?)
    }

    var callback: SelectionCallback? = null

    private fun addTabWithText(
        tabText: CharSequence,
        isSelected: Boolean,
        animated: Boolean,
        tabTag: CharSequence? = null,
        tabId: Int? = null
    ) {
        val tab = newTab()
        tabTag?.let {
            tab.tag = it
        }
        tab.text = tabText
        tab.setCustomView(LayoutIds.customTab)
        tab.customView?.also { v ->
            tabId?.let { id ->
                v.id = id
            }
            v.findViewById<TextView>(Ids.tabText)?.apply {
                text = tabText
            }
        }
        // The count callback fires once per added tab, after any selection of that tab.
        addTab(tab)
        if (isSelected) {
            selectAndNotify(animated, tab)
        }
        callback?.onTabCountChanged(tabCount)
    }

    /**
     * selectTab below already reports non-null tabs as animated, so the instant path ends with two
     * callbacks: onTabSelectedAnimated, then onTabSelectedInstant.
     */
    private fun selectAndNotify(animated: Boolean, tab: Tab?) {
        selectTab(tab, true)
        tab?.let {
            if (animated) {
                callback?.onTabSelectedAnimated(it)
            } else {
                callback?.onTabSelectedInstant(it)
            }
        }
    }

    fun addTabsAnimated(pos: Int, vararg tabText: CharSequence) {
        tabText.forEachIndexed { i, s ->
            addTabWithText(s, i == pos, true)
        }
    }

    /**
     * Selects the first tab, with animation.
     */
    fun addTabs(vararg tabKeysAndText: CharSequence) {
        addTabsAnimated(0, *tabKeysAndText)
    }

    /**
     * A null pos adds the tabs without selecting any; each pair gives the custom view id and the
     * text.
     */
    fun addTabsWithIds(
        pos: Int?,
        vararg tabKeysAndText: Pair<Int, CharSequence>
    ) {
        tabKeysAndText.forEachIndexed { index, pair ->
            addTabWithText(pair.second, pos != null && index == pos, false, tabId = pair.first)
        }
    }

    fun addTabsInstant(pos: Int, vararg tabKeysAndText: CharSequence) {
        tabKeysAndText.forEachIndexed { i, s ->
            addTabWithText(s, i == pos, false)
        }
    }

    /**
     * Every non-null selection made through this overload is reported as animated, including
     * selections from selectAndNotify.
     */
    override fun selectTab(tab: Tab?, updateIndicator: Boolean) {
        super.selectTab(tab, updateIndicator)
        tab?.let {
            callback?.onTabSelectedAnimated(tab)
        }
    }

    fun setBackground(id: Int) {
        setBackgroundResource(id)
    }
}
