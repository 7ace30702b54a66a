/*
 * A span that sets the paint's text size from a provider lambda for both drawing and measuring,
 * recording the last size it applied.
 */
package com.dorrebex.android.toolkit.text.styled

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class BaseTextSizeSpan(
    textSizeProvider: (TextPaint) -> Float
) : MetricAffectingSpan() {

    var textSizeProvider: (TextPaint) -> Float = textSizeProvider

    /**
     * Null until the span is first drawn or measured.
     */
    var currentTextSize: Float? = null

    private fun changeSize(p: TextPaint) {
        val number = textSizeProvider.invoke(p)
        currentTextSize = number
        p.textSize = number
    }

    override fun updateDrawState(p: TextPaint) {
        changeSize(p)
    }

    override fun updateMeasureState(p: TextPaint) {
        changeSize(p)
    }
}
