/*
 * Sets a paint to stroke-only drawing at a given width, returning the same paint for chaining.
 */
package com.dorrebex.android.toolkit.graphics

import android.graphics.Paint

fun Paint.setStroke(strokeWidth: Float): Paint = apply {
    this.strokeWidth = strokeWidth
    style = Paint.Style.STROKE
}
