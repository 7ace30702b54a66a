package com.calnono.flame.components.view.selectable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Offset provider that returns the right end of the top edge of the drawing area.
 */
object HalfHeightOffsetProvider : (DrawScope) -> Offset {

    /**
     * Right end of the top edge. For a 120×4 area this gives (120, 0).
     */
    fun getOffset(scope: DrawScope): Offset = Offset(scope.size.width, 0f)

    /**
     * Lets the object be passed as a (DrawScope) -> Offset.
     */
    override fun invoke(p1: DrawScope): Offset {
        return getOffset(p1)
    }
}
