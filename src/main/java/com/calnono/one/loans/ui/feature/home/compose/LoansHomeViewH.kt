package com.calnono.one.loans.ui.feature.home.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import theme.FlameTheme

// Draws a line across the full width, as thick as the drawing area is tall.
class LoansHomeViewH(
    private val theme: FlameTheme,
    private val pathEffect: PathEffect
) : Function1<DrawScope, Unit> {
    fun drawDivider(drawScope: DrawScope) {
        // The stroke is centred on y = 0, so half of its thickness falls above the drawing area.
        drawScope.drawLine(
            color = theme.colors.divider,
            start = Offset.Zero,
            end = Offset(drawScope.size.width, 0.0f),
            strokeWidth = drawScope.size.height,
            pathEffect = pathEffect
        )
    }

    /**
     * Lets an instance be passed wherever a DrawScope lambda is expected.
     */
    override fun invoke(drawScope: DrawScope) {
        drawDivider(drawScope)
    }
}
