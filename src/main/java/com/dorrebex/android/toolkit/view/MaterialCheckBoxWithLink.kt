/*
 * A MaterialCheckBox whose touch handling is delegated to a two-argument onTouchEvent overload.
 */
package com.dorrebex.android.toolkit.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.checkbox.MaterialCheckBox

class MaterialCheckBoxWithLink : MaterialCheckBox {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The superclass handler is passed as a lambda for that overload to call; calling
        // onTouchEvent(event) with no lambda here would recurse into this override.
        return onTouchEvent(event) { super.onTouchEvent(event) }
    }
}
