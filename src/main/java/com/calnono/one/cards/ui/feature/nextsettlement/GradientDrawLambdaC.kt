/*
 * Another dashed full-width line, with gradientRadius as the dash length, gradientStartAlpha as
 * the gap and gradientEndAlpha as the pattern phase.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws a dashed horizontal line across the full width, using the canvas height as stroke width.
class GradientDrawLambdaC(
    private val gradientColor: Long,
    private val gradientRadius: Float,
    private val gradientStartAlpha: Float,
    private val gradientEndAlpha: Float,
) : (DrawScope) -> Unit {

    fun drawGradient(drawScope: DrawScope) {
        // The phase is an offset into the dash pattern. With dash 4, gap 2 and phase 2, the first
        // dash is only 2 long, and then the normal 4-on, 2-off pattern continues.
        drawScope.drawLine(
            Color(gradientColor.toULong()),
            Offset.Zero,
            Offset(drawScope.size.width, 0f),
            drawScope.size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(gradientRadius, gradientStartAlpha), gradientEndAlpha),
        )
    }

    override fun invoke(drawScope: DrawScope) {
        drawGradient(drawScope)
    }
}
