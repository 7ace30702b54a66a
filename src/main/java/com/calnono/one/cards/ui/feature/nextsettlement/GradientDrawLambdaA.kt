/*
 * Can be called as a plain (DrawScope) -> Unit, so it can be passed wherever a draw lambda is
 * expected; invoke just forwards to drawGradient.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws a dashed horizontal line across the full width, using the canvas height as stroke width.
class GradientDrawLambdaA(
    private val gradientColor: Long,
    private val gradientCenterX: Float,
    private val gradientStartAlpha: Float,
    private val gradientReferenceWidth: Float,
) : (DrawScope) -> Unit {

    fun drawGradient(drawScope: DrawScope) {
        // gradientCenterX and gradientStartAlpha become the dash and gap lengths, and
        // gradientReferenceWidth becomes the phase. For example, dash 4, gap 2 and phase 0 on a
        // canvas 100 wide give 17 dashes starting at 0, 6, … 96.
        drawScope.drawLine(
            Color(gradientColor.toULong()),
            Offset.Zero,
            Offset(drawScope.size.width, 0f),
            drawScope.size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(gradientCenterX, gradientStartAlpha), gradientReferenceWidth),
        )
    }

    override fun invoke(drawScope: DrawScope) {
        drawGradient(drawScope)
    }
}
