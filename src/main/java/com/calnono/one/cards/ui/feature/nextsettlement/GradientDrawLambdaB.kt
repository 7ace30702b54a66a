/*
 * Draws the same dashed line as GradientDrawLambdaA, with only the parameter names changed; invoke
 * forwards to drawGradient so the class works as a draw lambda.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws a dashed horizontal line across the full width, using the canvas height as stroke width.
class GradientDrawLambdaB(
    private val gradientColor: Long,
    private val gradientCenterY: Float,
    private val gradientStartAlpha: Float,
    private val gradientEndAlpha: Float,
) : (DrawScope) -> Unit {

    fun drawGradient(drawScope: DrawScope) {
        // Color(ULong) reads the Long's bits as Compose's packed color value, so gradientColor
        // must already be in that packed form, not a plain ARGB int.
        drawScope.drawLine(
            Color(gradientColor.toULong()),
            Offset.Zero,
            Offset(drawScope.size.width, 0f),
            drawScope.size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(gradientCenterY, gradientStartAlpha), gradientEndAlpha),
        )
    }

    override fun invoke(drawScope: DrawScope) {
        drawGradient(drawScope)
    }
}
