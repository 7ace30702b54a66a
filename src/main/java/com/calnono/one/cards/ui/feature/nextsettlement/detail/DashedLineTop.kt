/*
 * Canvas draw lambda that strokes one dashed line across the full width along y = 0, with dashes
 * dashOn long, gaps dashOff long, and the pattern shifted by phase. Its stroke width is the canvas
 * height, and its drawing is the same as DashedLineBottom's, so it is not placed lower or higher
 * because of its name.
 */
package com.calnono.one.cards.ui.feature.nextsettlement.detail

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.PathEffect

class DashedLineTop(
    private val color: Color,
    private val dashOn: Float,
    private val dashOff: Float,
    private val phase: Float
) : (DrawScope) -> Unit {
    fun drawDashedLine(drawScope: DrawScope) {
        // The line is as thick as the canvas is high
        drawScope.drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(drawScope.size.width, 0f),
            strokeWidth = drawScope.size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashOn, dashOff), phase)
        )
    }

    override fun invoke(drawScope: DrawScope) {
        drawDashedLine(drawScope)
    }
}
