/*
 * Waits for a view's first attach, removes itself, then registers a layout listener and hands its
 * removal to DetachLayoutListener.
 */
package com.calnono.one.cards.ui.feature.home.cardproducthome

import android.view.View
import android.widget.FrameLayout

class AttachLayoutListener(
    val view: View,
    private val layout: FrameLayout,
    private val listener: View.OnLayoutChangeListener
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        layout.addOnLayoutChangeListener(listener)
        // Checks attachment again, so the listener is kept only while attached.
        if (!layout.isAttachedToWindow) {
            layout.removeOnLayoutChangeListener(listener)
        } else {
            layout.addOnAttachStateChangeListener(DetachLayoutListener(layout, layout, listener))
        }
    }

    override fun onViewDetachedFromWindow(view: View) {}

}
