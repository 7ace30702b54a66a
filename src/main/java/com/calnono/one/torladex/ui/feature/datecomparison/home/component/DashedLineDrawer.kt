/*
 * Implements the function type (DrawScope) -> Unit, so an instance can be passed directly as a
 * Canvas onDraw argument.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws a dashed line along the top edge, as thick as the drawing area is high.
internal class DashedLineDrawer(
    private val color: Color,
    private val dashLength: Float,
    private val gapLength: Float,
    private val phase: Float
) : (DrawScope) -> Unit {
    /**
     * The intervals alternate between drawn and skipped lengths, and phase shifts where the
     * pattern starts. With 10 and 5 at phase 0, a 100px-wide area shows dashes from 0 to 10, 15 to
     * 25, and so on.
     */
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawLine(
            color = color,
            start = Offset.Zero,
            end = Offset(x = drawScope.size.width, y = 0f),
            strokeWidth = drawScope.size.height,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashLength, gapLength),
                phase = phase
            )
        )
    }
}
