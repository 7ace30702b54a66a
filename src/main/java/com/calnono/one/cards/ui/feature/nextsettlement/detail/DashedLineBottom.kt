/*
 * Canvas draw lambda that strokes one dashed horizontal line across the full width. With dashOn
 * 10f and dashOff 5f, the pattern repeats every 15px and starts at an offset set by phase. The
 * stroke is centred on y = 0 and is as wide as the canvas is high, so half of it lies above the
 * canvas's top edge.
 */
package com.calnono.one.cards.ui.feature.nextsettlement.detail

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.PathEffect

class DashedLineBottom(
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

    /**
     * Canvas calls this on each draw pass, and it delegates to drawDashedLine.
     */
    override fun invoke(drawScope: DrawScope) {
        drawDashedLine(drawScope)
    }
}
