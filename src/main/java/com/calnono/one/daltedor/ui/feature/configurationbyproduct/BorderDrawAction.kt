/*
 * Paints a rounded rectangle over the whole draw area twice, first filled and then outlined, as a
 * (DrawScope) -> Unit draw lambda.
 */
package com.calnono.one.daltedor.ui.feature.configurationbyproduct

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws a filled rounded rectangle and its stroked border.
 */
class BorderDrawAction(
    private val color: Color,
    private val cornerRadius: CornerRadius,
    private val borderColor: Color,
    private val stroke: Stroke
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        drawBorders(scope)
    }
    
    /**
     * The fill must be drawn first. A stroke is centered on the shape's edge, so a fill drawn
     * afterwards would cover the stroke's inner half.
     */
    fun drawBorders(scope: DrawScope) {
        scope.drawRoundRect(color = color, cornerRadius = cornerRadius)
        scope.drawRoundRect(color = borderColor, cornerRadius = cornerRadius, style = stroke)
    }
}
