/*
 * Removes a layout listener at the view's first detach and unregisters itself, so attaching the
 * view again does not restore the listener.
 */
package com.calnono.one.cards.ui.feature.home.cardproducthome

import android.view.View
import android.widget.FrameLayout

class DetachLayoutListener(
    val view: View,
    private val layout: FrameLayout,
    private val listener: View.OnLayoutChangeListener
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}
    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        layout.removeOnLayoutChangeListener(listener)
    }

}
