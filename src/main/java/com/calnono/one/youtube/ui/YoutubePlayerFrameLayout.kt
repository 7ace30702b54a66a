package com.calnono.one.youtube.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Passes every touch to onTouchListener before normal dispatch, so the observer sees events even
 * when child views consume them.
 */
class YoutubePlayerFrameLayout(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    var onTouchListener: ((MotionEvent) -> Unit)? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        onTouchListener?.invoke(event)
        return super.dispatchTouchEvent(event)
    }
}
