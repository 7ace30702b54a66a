package compose.drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * DashedLineDrawer
 * This class provides a functionality to draw dashed lines within a Canvas
 * @param color The color of the dashed line
 * @param startOffset The start offset of the dashed line
 * @param endOffset The end offset of the dashed line
 * @param dashOnLength The length of the filled up space
 * @param dashOffLength The length of the blank space
 * @param dashPhase The phase of the line
 */
class DashedLineDrawer(
    private val color: Color,
    private val startOffset: (DrawScope) -> Offset,
    private val endOffset: (DrawScope) -> Offset,
    private val dashOnLength: Float,
    private val dashOffLength: Float,
    private val dashPhase: Float
): (DrawScope) -> Unit {

    /**
     * Start and end are computed on every draw, so the line follows canvas size changes.
     */
    override operator fun invoke(drawScope: DrawScope) {
        // Stroke width is the smaller canvas side, so a 300x4 canvas draws a 4 px stroke.
        // Intervals of on 10 and off 5 repeat every 15 px. The phase shifts where that pattern
        // begins along the line.
        drawScope.drawLine(
            color = color,
            start = startOffset.invoke(drawScope),
            end = endOffset.invoke(drawScope),
            strokeWidth = drawScope.size.minDimension,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashOnLength, dashOffLength),
                phase = dashPhase
            )
        )
    }

}
