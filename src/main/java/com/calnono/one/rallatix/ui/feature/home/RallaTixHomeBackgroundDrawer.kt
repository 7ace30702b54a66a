package com.calnono.one.rallatix.ui.feature.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import theme.FlameTheme

class RallaTixHomeBackgroundDrawer(
    private val theme: FlameTheme,
    private val pathEffect: PathEffect
) {

    // Draws a line along the top edge, as thick as the drawing area is tall.
    fun drawBackground(drawScope: DrawScope) {
        // Stroke width tracks size.height, so a 2 px tall area gives a 2 px line. Any path effect
        // patterns it along the width.
        drawScope.drawLine(
            color = theme.colors.divider,
            start = Offset.Zero,
            end = Offset(drawScope.size.width, 0f),
            strokeWidth = drawScope.size.height,
            pathEffect = pathEffect
        )
    }
}
