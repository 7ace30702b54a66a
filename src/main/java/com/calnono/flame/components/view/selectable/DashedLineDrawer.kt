/*
 * Draws a dashed line between two points computed from the current DrawScope, using the theme's
 * dashed-line color. The stroke is as thick as the drawing area is tall, with 5-pixel dashes and
 * 5-pixel gaps.
 */
package com.calnono.flame.components.view.selectable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import theme.FlameTheme

internal class DashedLineDrawer(
    private val colors: FlameTheme,
    private val startOffset: (DrawScope) -> Offset,
    private val endOffset: (DrawScope) -> Offset,
) : (DrawScope) -> Unit {

    /**
     * Draws a dashed line between the offsets returned by the two offset providers
     */
    fun drawDashedLine(scope: DrawScope) = scope.drawLine(
        colors.color.dashedLine,
        start = startOffset(scope),
        end = endOffset(scope),
        strokeWidth = scope.size.height,
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(5f, 5f),
            phase = 0f,
        ),
    )

    /**
     * Lets an instance be passed wherever a DrawScope lambda is expected.
     */
    override fun invoke(p1: DrawScope) {
        drawDashedLine(p1)
    }
}
