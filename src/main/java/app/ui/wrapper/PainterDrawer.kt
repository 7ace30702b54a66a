/*
 * Draws one line into a DrawScope each time it is invoked. The colour comes from running
 * colorProvider on the FlameTheme's color(), and the two endpoints come from providers that read
 * the scope. An optional PathEffect shapes the stroke.
 */
package app.ui.wrapper

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import theme.ButtonColorScheme
import theme.FlameTheme

/**
 * sizeProvider supplies the line's end point, not a size. clipShape defaults to null, and then
 * drawLine gets no path effect.
 */
class PainterDrawer(
    private val colorProvider: (ButtonColorScheme) -> Color,
    private val brush: FlameTheme,
    private val offsetProvider: (DrawScope) -> Offset,
    private val sizeProvider: (DrawScope) -> Offset,
    private val clipShape: PathEffect? = null
) : (DrawScope) -> Unit {
    /**
     * Every provider and brush.color() is re-evaluated on each call, so a changed theme or area
     * shows on the next draw.
     */
    override fun invoke(scope: DrawScope) {
        // A line from the first offset to the second, as thick as the drawing area is high.
        scope.drawLine(
            color = colorProvider(brush.color()),
            start = offsetProvider(scope),
            end = sizeProvider(scope),
            strokeWidth = scope.size.height,
            pathEffect = clipShape
        )
    }
}
