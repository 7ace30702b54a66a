package com.calnono.one.presentation.view.tapjacking

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * Root layout of the app's screens that refuses touches made while another app's window covers
 * this one (tapjacking): such a touch is not passed to the views and the callback is told.
 */
class TapJackingRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    interface TapJackingCallback {
        fun onTapJackingDetected()
    }

    private var callback: TapJackingCallback? = null

    fun setTapJackingCallback(callback: TapJackingCallback) {
        this.callback = callback
    }

    fun clearCallback() {
        callback = null
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (isObscured(event)) {
            // Only the start of a gesture is reported, so one covered tap gives one report.
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                callback?.onTapJackingDetected()
            }
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isObscured(event)) return true
        return super.onTouchEvent(event)
    }

    private fun isObscured(event: MotionEvent): Boolean =
        event.flags and (MotionEvent.FLAG_WINDOW_IS_OBSCURED or MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) != 0
}
