/*
 * Wraps a lambda as a metric-affecting span and runs it on the paint for both drawing and
 * measuring, so layout matches what is drawn.
 */
package com.dorrebex.android.toolkit.text.styled

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class SimpleSpan(
    private val transform: (TextPaint) -> Unit
) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        transform(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        transform(textPaint)
    }
}
