package com.zennotor.vcc.android.helpers

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Measures the soft keyboard's height with an invisible, zero-width popup that resizes with the
 * keyboard (adjustResize), whatever the activity's own soft-input mode is. The observer hears
 * (height, orientation) on every change while [allowNotify] is true; a height of 0 means the
 * keyboard is closed. start() shows the popup once the activity's window is attached; close()
 * dismisses it and drops the observer.
 */
class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {

    /** Receives keyboard height changes. */
    interface KeyboardHeightObserver {
        fun onKeyboardHeightChanged(height: Int, orientation: Int)
    }

    var keyboardHeightObserver: KeyboardHeightObserver? = null

    /** While false, changes are measured but not reported. */
    var allowNotify: Boolean = true

    private val popupView = View(activity)
    private var lastHeight = -1

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { handleLayout() }

    init {
        contentView = popupView
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        popupView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /** Shows the measuring popup; does nothing while it is showing or the window has no token. */
    fun start() {
        val parent = activity.window.decorView
        if (!isShowing && parent.windowToken != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun close() {
        keyboardHeightObserver = null
        popupView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        dismiss()
    }

    private fun handleLayout() {
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = activity.resources.displayMetrics.heightPixels
        val keyboardHeight = (screenHeight - rect.bottom).coerceAtLeast(0)
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight
            notifyKeyboardHeightChanged(keyboardHeight)
        }
    }

    private fun notifyKeyboardHeightChanged(height: Int) {
        if (allowNotify) {
            keyboardHeightObserver?.onKeyboardHeightChanged(height, activity.resources.configuration.orientation)
        }
    }
}
