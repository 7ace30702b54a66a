/*
 * Runs scrollToFocusedView once, on the first global layout after registration, removing itself
 * from the given observer before scrolling.
 */
package com.calnono.one.sendmoneyone.ui.extension

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView

class SmoothScrollLayoutListener(
    private val observer: ViewTreeObserver,
    private val view: NestedScrollView
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        observer.removeOnGlobalLayoutListener(this)
        view.scrollToFocusedView()
    }

}
