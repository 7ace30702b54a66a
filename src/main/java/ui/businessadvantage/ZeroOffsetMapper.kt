/*
 * Offset function that ignores the draw scope and always returns the origin, so it can serve as
 * either end of a DashedStrokeDrawer line.
 */
package ui.businessadvantage

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object ZeroOffsetMapper : (DrawScope) -> Offset {
    fun computeZeroOffset(drawScope: DrawScope): Offset = Offset.Zero

    override fun invoke(drawScope: DrawScope): Offset {
        return computeZeroOffset(drawScope)
    }
}
