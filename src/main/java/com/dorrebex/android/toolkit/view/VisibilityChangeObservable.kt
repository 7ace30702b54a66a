/*
 * Lets a view report when its isShown state flips. The implementing view supplies a helper that
 * holds the listeners and the last known state. It must call notifyVisibilityListeners itself
 * whenever its visibility might have changed, because nothing here watches the view.
 */
package com.dorrebex.android.toolkit.view

import android.view.View

import com.dorrebex.android.toolkit.collections.copyToList

interface VisibilityChangeObservable {

    fun interface OnVisibilityChanged {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    class VisibilityChangeHelper(view: View) {
        internal val listeners: MutableList<OnVisibilityChanged> = mutableListOf()
        /**
         * Starts from isShown at creation, so the first notification fires only after a real
         * change.
         */
        internal var shownState: Boolean = view.isShown
    }

    val visibilityChangeHelper: VisibilityChangeHelper

    fun View.VisibilityChangeHelper(): VisibilityChangeHelper = VisibilityChangeHelper(
        this
    )

    /**
     * Listeners run only on an actual change. They are called on a copy of the list, so a listener
     * can remove itself during dispatch.
     */
    fun View.notifyVisibilityListeners() {
        val helper = visibilityChangeHelper
        if (helper.shownState != isShown) {
            helper.shownState = isShown
            helper.listeners
                .copyToList()
                .forEach { it.onVisibilityChanged(helper.shownState) }
        }
    }

    /**
     * Duplicates are kept, and each remove call drops only one of them.
     */
    fun addOnVisibilityChangedListener(listener: OnVisibilityChanged) {
        visibilityChangeHelper.listeners.add(listener)
    }

    fun removeOnVisibilityChangedListener(listener: OnVisibilityChanged) {
        visibilityChangeHelper.listeners.remove(listener)
    }
}
