/*
 * Waits for a view to attach, then adds the layout-change listener to the layout and hands its
 * removal to a DetachLayoutListener, so the listener lives only while the layout stays attached.
 */
package com.calnono.one.components.view.producthome

import android.view.View
import android.widget.FrameLayout

class DeferredLayoutListener(
    private val view: View,
    private val layout: FrameLayout,
    private val listener: View.OnLayoutChangeListener
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        layout.addOnLayoutChangeListener(listener)
        if (!layout.isAttachedToWindow) {
            layout.removeOnLayoutChangeListener(listener)
        }else {
            layout.addOnAttachStateChangeListener(DetachLayoutListener(layout,layout,listener))
        }
    }

    /**
     * Nothing to undo here, because no layout listener is added before attachment.
     */
    override fun onViewDetachedFromWindow(view: View) {
    }

}
