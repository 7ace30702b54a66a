package com.calnono.flame.components.view.selectable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Offset provider for the dashed line in a selectable component
 * that returns a constant position.
 */
public object DefaultOffsetProvider : (DrawScope) -> Offset {

    /**
     * Always the top-left corner, whatever the size of the drawing area.
     */
    fun getOffset(scope: DrawScope): Offset = Offset.Zero

    /**
     * Lets the object be passed wherever a (DrawScope) -> Offset is expected.
     */
    override fun invoke(p1: DrawScope): Offset {
        return getOffset(p1)
    }
}
