/*
 * Builds new float rectangles by multiplying or dividing every edge by one factor, and adds infix
 * overlap checks; the times operators reach scale through the scaledBy alias.
 */
package com.dorrebex.android.toolkit.graphics

import android.graphics.Rect
import android.graphics.RectF
import com.dorrebex.android.toolkit.graphics.scale as scaledBy

/**
 * Rect(10, 20, 30, 40) / 2f gives RectF(5, 10, 15, 20); dividing by 0f gives infinite or NaN edges
 * rather than throwing.
 */
operator fun Rect.div(scale: Float): RectF = RectF(
    left / scale, top / scale,
    right / scale, bottom / scale
)

infix fun Rect.intersects(another: Rect): Boolean = Rect.intersects(this, another)

fun Rect.scale(scale: Float): RectF = RectF(
    left * scale, top * scale,
    right * scale, bottom * scale
)

operator fun Rect.times(scale: Float): RectF = this.scaledBy(scale)

operator fun RectF.div(scale: Float): RectF = RectF(
    left / scale, top / scale,
    right / scale, bottom / scale
)

infix fun RectF.intersects(another: RectF): Boolean = RectF.intersects(this, another)

fun RectF.scale(scale: Float): RectF = RectF(
    left * scale, top * scale,
    right * scale, bottom * scale
)

operator fun RectF.times(scale: Float): RectF = this.scaledBy(scale)
