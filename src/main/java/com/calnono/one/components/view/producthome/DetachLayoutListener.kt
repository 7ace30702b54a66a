/*
 * One-shot cleanup: when the watched view detaches, it unregisters itself and removes the
 * layout-change listener from the layout, and it ignores attachment.
 */
package com.calnono.one.components.view.producthome

import android.view.View
import android.widget.FrameLayout

class DetachLayoutListener(
    private val view: View,
    private val layout: FrameLayout,
    private val listener: View.OnLayoutChangeListener
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        layout.removeOnLayoutChangeListener(listener)

    }
}
