package ui.businessadvantage

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object CenterOffsetMapper : (DrawScope) -> Offset {
    // Right edge of the drawing area, on the top line
    fun computeCenterOffset(drawScope: DrawScope): Offset = Offset(drawScope.size.width, 0f)

    /**
     * Recomputed on every draw, so it follows the current width after a resize.
     */
    override fun invoke(drawScope: DrawScope): Offset {
        return computeCenterOffset(drawScope)
    }
}
