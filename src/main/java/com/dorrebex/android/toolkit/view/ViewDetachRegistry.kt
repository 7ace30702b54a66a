/*
 * Adapts the base detach registry to Android views. Registering adds an attach-state listener that
 * calls the callback on each detach from the window, and removal takes that same listener object
 * off the view.
 */
package com.dorrebex.android.toolkit.view

import android.view.View
import android.view.View.OnAttachStateChangeListener

class ViewDetachRegistry : BaseDetachRegistry<View, OnAttachStateChangeListener>() {
    override fun registerRealListener(view: View,
                                      listener: () -> Unit): OnAttachStateChangeListener {
        val value = object : OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View?) {
                listener()
            }

            // Attach events are ignored; only detachment triggers the callback.
            override fun onViewAttachedToWindow(v: View?) {
            }
        }
        view.addOnAttachStateChangeListener(value)
        return value
    }

    override fun removeRealListener(view: View, it: OnAttachStateChangeListener) {
        view.removeOnAttachStateChangeListener(it)
    }
}
