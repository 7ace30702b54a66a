/*
 * Shows the soft keyboard for a TextView through the insets controller of the provided Window.
 * showKeyboard first makes sure the view has focus, posting the show step after a focus request if
 * needed. Below API 30, if the window lacks focus, a one-shot focus listener waits for it, then
 * unregisters itself and shows the IME.
 */
package com.dorrebex.android.toolkit.view

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

interface WindowInsetsExtensions : WindowProvider {

    val View.windowInsetsControllerCompat: WindowInsetsControllerCompat?
        get() = WindowCompat.getInsetsController(window, this)

    fun TextView.showKeyboard() {
        val view = this
        val action: (() -> Unit) = {
            // Below API 30 the IME is shown only after the window has gained focus
            if (Build.VERSION.SDK_INT < 30 && !view.hasWindowFocus()) {
                view.viewTreeObserver.addOnWindowFocusChangeListener(
                    object : ViewTreeObserver.OnWindowFocusChangeListener {
                        override fun onWindowFocusChanged(hasFocus: Boolean) {
                            val listener = this
                            if (hasFocus) {
                                view.viewTreeObserver.removeOnWindowFocusChangeListener(listener)
                                view.windowInsetsControllerCompat?.showIme()
                            }
                        }
                    }
                )
            } else {
                view.windowInsetsControllerCompat?.showIme()
            }
        }
        // Without focus, focus is requested first and the IME request is posted, so it runs after
        // that request has been handled.
        if (!view.hasFocus()) {
            val focusAndAction: () -> Unit = {
                view.requestFocus()
                view.post(action)
            }
            // Below API 32 the focus request itself is also deferred to a posted message.
            if (Build.VERSION.SDK_INT < 32) {
                view.post { focusAndAction() }
            } else {
                focusAndAction()
            }
        } else {
            // A view that already has focus skips straight to the IME step, which still applies
            // the window-focus check.
            action()
        }
    }
}
