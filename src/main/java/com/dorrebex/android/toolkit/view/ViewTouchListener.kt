/*
 * Adapts a MotionEvent action into a touch listener: every event goes to the action, and the fixed
 * consumedOnTouch flag is returned, deciding whether the view still handles the touch itself.
 */
package com.dorrebex.android.toolkit.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import com.dorrebex.android.base.interfaces.ValueAction

class ViewTouchListener(
    private val eventAction: ValueAction<in MotionEvent>,
    private val consumedOnTouch: Boolean
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        eventAction.execute(event)
        return consumedOnTouch
    }
}
