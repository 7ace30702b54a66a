/*
 * Interface for anything that holds a Context, adding dp conversion and colour-span helpers that
 * resolve colour resources through that context.
 */
package com.dorrebex.android.toolkit

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import com.dorrebex.android.toolkit.text.styled.withSpan

interface ContextProvider {
    val context: Context

    fun Number.dpToPx() = context.dpToPixel(toFloat())

    fun Number.dpToPxInt() = context.dpToPixel(toFloat()).toInt()

    fun CharSequence.withColourSpan(@ColorRes newColor: Int) = withSpan(foregroundColorSpan(newColor))

    fun CharSequence.withColourSpan(start: Int, end: Int, @ColorRes newColor: Int) =
        withSpan(start, end, foregroundColorSpan(newColor))

    /**
     * Resolves the colour resource to an ARGB value before building the span.
     */
    private fun foregroundColorSpan(@ColorRes newColor: Int) =
        ForegroundColorSpan(context.getColorCompat(newColor))
}
