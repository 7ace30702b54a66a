/*
 * Replaces the typeface of spanned text with the given one while keeping the paint's current
 * style. It does this both when text is measured and when it is drawn, so metrics and rendering
 * use the same face.
 */
package com.calnono.flame.components.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    private fun applyTypeface(tp: TextPaint?) {
        if (tp == null) return
        // A paint with no typeface counts as NORMAL, and Typeface.create carries a bold or italic
        // style over to the new face.
        val style = tp.typeface?.style ?: Typeface.NORMAL
        tp.typeface = Typeface.create(typeface, style)
    }

}
