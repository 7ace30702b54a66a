package com.calnono.one.pl.ui.extension

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Allows calling the extension functions of TypedArray within the scope
 * of a block. The TypedArray is recycled afterwards.
 */
fun Context.withStyledAttributes(set: AttributeSet?, attrs: IntArray, block: TypedArray.() -> Unit) {
    // defStyleAttr and defStyleRes are 0, so only the set and the theme supply values.
    val typedArray = theme.obtainStyledAttributes(set, attrs, 0, 0)
    try {
        block(typedArray)
    } finally {
        // Recycled even if block throws, so the array must not be kept beyond block.
        typedArray.recycle()
    }
}
