package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a dashed line along the top edge, spanning the full width and as thick as the drawing area.
 */
fun DrawScope.drawGradient(color: Color, dashLength: Float, gapLength: Float, phase: Float) {
    // The stroke is centred on y = 0. For a height of 8 it covers y -4 to 4, so half of it lies
    // above the drawing area.
    drawLine(
        color = color,
        start = Offset.Zero,
        end = Offset(size.width, 0F),
        strokeWidth = size.height,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, gapLength), phase)
    )
}
