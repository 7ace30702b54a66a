/*
 * Maps every DrawScope to the origin and ignores the scope's size, so each canvas gets its
 * top-left corner.
 */
package compose.drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Calculates the Zero Offset
 */
object ZeroOffsetMapper: (DrawScope) -> Offset {

    override operator fun invoke(drawScope: DrawScope): Offset = Offset.Zero

}
