package compose.drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Calculates the Width Offset corresponding to the Canvas
 */
object WidthOffsetMapper: (DrawScope) -> Offset {

    /**
     * Top-right corner: a 300x4 canvas gives (300, 0). With ZeroOffsetMapper as start, this spans
     * the top edge.
     */
    override operator fun invoke(drawScope: DrawScope): Offset = Offset(drawScope.size.width, 0F)

}
