/*
 * Check box whose touches go first through the TextView.onTouchEvent helper, so a tap on a
 * clickable span in its label fires that span. The normal check box handling is passed as the
 * fallback.
 */
package com.dorrebex.android.toolkit.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatCheckBox

class CheckBoxWithLink : AppCompatCheckBox {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = onTouchEvent(event, { super.onTouchEvent(event) })
}
