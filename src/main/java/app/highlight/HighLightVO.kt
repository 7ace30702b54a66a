/*
 * Value object holding an optional Matrix and image Rect, a required crop RectF, and two flags.
 */
package app.highlight

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

data class HighLightVO(
    val matrix: Matrix?,
    val image: Rect?,
    val crop: RectF,
    val circle: Boolean,
    val keepAspectRatio: Boolean
)
