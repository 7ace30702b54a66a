/*
 * Draws one dashed line in the theme's dashed-line color, with its two ends supplied by offset
 * functions such as ZeroOffsetMapper and CenterOffsetMapper. The stroke width equals the drawing
 * area's height, and the dash pattern is 5 px on and 5 px off with no phase.
 */
package ui.businessadvantage

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import theme.FlameTheme

internal class DashedStrokeDrawer(
    private val dashStyle: FlameTheme,
    private val startOffsetProvider: (DrawScope) -> Offset,
    private val endOffsetProvider: (DrawScope) -> Offset
) : (DrawScope) -> Unit {

    fun drawDashedLine(drawScope: DrawScope) {
        drawScope.drawLine(
            color = dashStyle.color.dashedLine,
            start = startOffsetProvider(drawScope),
            end = endOffsetProvider(drawScope),
            strokeWidth = drawScope.size.height,
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(5f, 5f),
                0f
            )
        )
    }

    override fun invoke(drawScope: DrawScope) {
        drawDashedLine(drawScope)
    }
}
