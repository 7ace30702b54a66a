/*
 * Draws pulsing placeholder shapes for loading screens. Skeleton runs one infinite transition that
 * moves two semi-transparent colors in opposite directions over 800 ms, then hands its content a
 * ShapeProvider that builds a vertical gradient from their current values. Each item composable
 * paints that brush behind a Box in its own outline, so every shape from one provider pulses in
 * step.
 */
package ui.heightadjusted

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState

@Composable
fun Skeleton(
    content: @Composable (ShapeProvider) -> Unit
) {
    // Animation transition
    val transition = rememberInfiniteTransition(label = "gradient")

    // Animated gradient colors; the brush reads their current values when it is requested
    val gradientStart = transition.animateColor(
        initialValue = Color(0x40222222),
        targetValue = Color(0x0D222222),
        animationSpec = infiniteRepeatable(
            animation = tween(800, easing = EaseInOutCubic),
            repeatMode = RepeatMode.Reverse
        ),
        label = "gradient_start"
    )

    // Same endpoints as gradientStart but swapped, so the two ends of the gradient trade shades
    // each half cycle.
    val gradientEnd = transition.animateColor(
        initialValue = Color(0x0D222222),
        targetValue = Color(0x40222222),
        animationSpec = infiniteRepeatable(
            animation = tween(800, easing = EaseInOutCubic),
            repeatMode = RepeatMode.Reverse
        ),
        label = "gradient_end"
    )

    // Keyed on the State objects rather than their values, so the provider survives animation
    // frames and reads the colors only while drawing.
    val shapeProvider = remember(gradientStart, gradientEnd) {
        ShapeProvider {
            Brush.verticalGradient(
                colors = listOf(gradientStart.value, gradientEnd.value)
            )
        }
    }
    content(shapeProvider)
}

@Composable
fun SkeletonItem(shapeProvider: ShapeProvider, modifier: Modifier) {
    Box(
        modifier = modifier.drawBehind {
            val cornerRadius = 8.dp.toPx()
            drawRoundRect(
                brush = shapeProvider.shape(),
                cornerRadius = CornerRadius(cornerRadius)
            )
        }
    )
}

@Composable
fun SkeletonCircleItem(shapeProvider: ShapeProvider, modifier: Modifier) {
    Box(
        modifier = modifier.drawBehind {
            // With no radius given, the circle is centered and uses half the smaller side, so a
            // non-square Box still gets a circle.
            drawCircle(
                brush = shapeProvider.shape(),
            )
        }
    )
}

@Composable
fun SkeletonPelmeTor(shapeProvider: ShapeProvider, modifier: Modifier) {
    Box(
        modifier = modifier.drawBehind {
            // Unlike SkeletonItem's fixed 8 dp, the radius comes from the theme config and is read
            // while drawing.
            drawRoundRect(
                brush = shapeProvider.shape(),
                cornerRadius = CornerRadius(FlameConfigState.config.borderRadius.sizeBorderRadius05.toPx())
            )
        }
    )
}
