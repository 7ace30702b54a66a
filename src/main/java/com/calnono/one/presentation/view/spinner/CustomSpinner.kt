/*
 * A spinner that reports opening and closing to an optional listener. A click marks it open and
 * notifies the listener; the next time its window gains focus while open, it is marked closed and
 * notified.
 */
package com.calnono.one.presentation.view.spinner

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinner(context: Context, attrs: AttributeSet) : AppCompatSpinner(context, attrs) {

    private var spinnerEventsListener: SpinnerEventsListener? = null
    private var opened: Boolean = false

    override fun performClick(): Boolean {
        opened = true
        spinnerEventsListener?.onSpinnerOpened(this)
        // The flag is set and the listener notified before the base class handles the click.
        return super.performClick()
    }

    override fun onWindowFocusChanged(hasBeenFocused: Boolean) {
        // Only a gain of focus while open counts as closing; losing focus is ignored.
        if (isOpened() && hasBeenFocused) {
            dismissSpinner()
        }
    }

    fun setSpinnerEventsListener(onSpinnerEventsListener: SpinnerEventsListener?) {
        spinnerEventsListener = onSpinnerEventsListener
    }

    private fun isOpened(): Boolean = opened

    //Reset state to closed
    private fun dismissSpinner() {
        opened = false
        spinnerEventsListener?.onSpinnerClosed(this)
    }

    interface SpinnerEventsListener {
        fun onSpinnerOpened(Spinner: Spinner)
        fun onSpinnerClosed(Spinner: Spinner)
    }
}
