/*
 * Composable horizontal and vertical dividers. Each sizes a Canvas to the full length and exactly
 * the stroke thickness, then draws one line centred in it, with defaults taken from
 * DividerDefaults.
 */
package divider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

@Composable
fun FlameHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.thickness(),
    color: Color = DividerDefaults.color(),
) {
    // The size modifiers are added after the caller's modifier, so the canvas is full width and
    // thickness tall, which the centring in drawHorizontalLine relies on.
    Canvas(modifier = modifier
        .fillMaxWidth()
        .height(thickness)
    ) {
        drawHorizontalLine(thickness, color)
    }
}

// The line is centred on the stroke so it fills the canvas height exactly
private fun DrawScope.drawHorizontalLine(
    thickness: Dp,
    color: Color
) {
    // Example: a thickness of 1 dp at density 2 gives a 2 px stroke drawn at y = 1, covering y 0
    // to 2, which is the whole canvas; toPx uses this scope's density.
    drawLine(
        color = color,
        start = Offset(
            x = 0f,
            y = thickness.toPx() / 2f
        ),
        end = Offset(
            x = size.width,
            y = thickness.toPx() / 2f
        ),
        strokeWidth = thickness.toPx()
    )
}

@Composable
fun FlameVerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.thickness(),
    color: Color = DividerDefaults.color(),
) {
    Canvas(modifier = modifier
        .fillMaxHeight()
        .width(thickness)
    ) {
        drawVerticalLine(thickness, color)
    }
}

// The line is centred on the stroke so it fills the canvas width exactly
private fun DrawScope.drawVerticalLine(
    thickness: Dp,
    color: Color
) {
    // The same centring applies along x: a 1 dp stroke at density 3 sits at x = 1.5 and spans 0 to
    // 3.
    drawLine(
        color = color,
        start = Offset(
            x = thickness.toPx() / 2f,
            y = 0f
        ),
        end = Offset(
            x = thickness.toPx() / 2f,
            y = size.height
        ),
        strokeWidth = thickness.toPx()
    )
}
