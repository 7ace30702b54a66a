package com.calnono.flame.components.view.bar

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import accessibility.accessible as accessibility
import accessibility.tag as automationTag
import theme.FlameTheme

/**
 * A composable function that displays an advanced, segmented stepper bar with customizable colors, shape, and animation.
 *
 * @param modifier The [Modifier] to be applied to the layout.
 * @param progressColor The color of the progress indicator. Defaults to [StepperBarColors.progressColor] from the theme.
 * @param trackColor The color of the track of the bar. Defaults to [StepperBarColors.trackColor] from the theme.
 * @param options The [ShapeProgressBarOptions] determining the shape of the bar.
 * @param animated Whether the progress indicator's change should be animated.
 * @param animationDuration The duration of the progress animation in milliseconds.
 * @param progress The target progress value of the bar (from 0.0 to 1.0).
 * @param tag A tag for automation purposes.
 * @param theme The [FlameTheme] for styling.
 * @param resourceName The resource name for automation purposes.
 */
@Composable
fun AdvancedBar(
    modifier: Modifier = Modifier,
    progressColor: Color? = null,
    trackColor: Color? = null,
    options: ShapeProgressBarOptions = ShapeProgressBarOptions.HORIZONTAL_ROUNDED,
    animated: Boolean = false,
    animationDuration: Int = 1000,
    progress: Float = 0.0f,
    tag: String = "advancedBar",
    theme: FlameTheme = StepperBarColors.getDefaultTheme(),
    resourceName: String? = null
) {
    // Starts at 0 and only takes the requested value in the effect below. The first frame
    // therefore draws an empty bar, then animates up to the progress when animated is true.
    var indicatorProgress by remember { mutableFloatStateOf(0f) }

    val progressIndicator = progressColor ?: StepperBarColors.getProgressColor(theme)
    val trackIndicator = trackColor ?: StepperBarColors.getBackgroundColor(theme)

    // A zero duration makes the value jump straight to its target when animation is off.
    val animValue = animateFloatAsState(
        targetValue = indicatorProgress,
        animationSpec = tween(
            durationMillis = if (animated) animationDuration else 0,
            easing = FastOutSlowInEasing
        ),
        label = "progressAnimation"
    )

    SegmentedProgressIndicator(
        progress = animValue.value,
        modifier = modifier
            .fillMaxWidth()
            .automationTag(tag, resourceName)
            .clip(shapeFor(options)),
        progressColor = progressIndicator,
        trackColor = trackIndicator
    )

    // Keyed on progress, so each new value restarts the animation from the currently shown value.
    LaunchedEffect(progress) {
        indicatorProgress = progress
    }
}

/**
 * Returns the clip shape for the given [ShapeProgressBarOptions], using the default theme's border radius.
 */
private fun shapeFor(shape: ShapeProgressBarOptions) = when (shape) {
    // Radii come from StepperBarColors.defaultTheme, not from the theme passed to AdvancedBar.
    ShapeProgressBarOptions.HORIZONTAL -> RoundedCornerShape(
        StepperBarColors.getDefaultTheme().borderRadius.sizeBorderRadius01
    )
    ShapeProgressBarOptions.HORIZONTAL_ROUNDED -> RoundedCornerShape(
        StepperBarColors.getDefaultTheme().borderRadius.rounded
    )
}

/**
 * Displays a segmented progress indicator with an active and a track segment.
 *
 * @param progress The progress of the active segment (0.0 to 1.0).
 * @param modifier The [Modifier] for the bar.
 * @param progressColor The color of the active segment.
 * @param trackColor The color of the track segment.
 * @param height The height of the segmented bar.
 * @param trackHeight The height of the track segment.
 */
@Composable
fun SegmentedProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    progressColor: Color = MaterialTheme.colors.primary,
    trackColor: Color = progressColor,
    height: Dp = 2.dp,
    trackHeight: Dp = 1.dp
) {
    // Callers must keep progress within 0 to 1; anything else throws IllegalStateException while
    // composing.
    check(progress in 0f..1f) { "Invalid progress $progress" }
    var heightPx = 0f
    var trackHeightPx = 0f
    // Pixel sizes are resolved with the current density before drawing, since the Canvas draws in
    // pixels.
    with(LocalDensity.current) {
        heightPx = height.toPx()
        trackHeightPx = trackHeight.toPx()
    }
    Canvas(modifier = modifier.accessibility().height(height)) {
        // The returned offset carries the active segment's end X and its height. The track uses
        // that height to centre itself, e.g. 4px and 2px give a vertical offset of (4 - 2) / 2 =
        // 1px.
        val segment = drawSegment(progress, progressColor, heightPx)
        // The track starts 1dp after the end of the active segment
        drawSegment(
            progress = 1f,
            color = trackColor,
            segmentHeight = trackHeightPx,
            startWidthOffset = segment.x + 1.dp.toPx(),
            startHeightOffset = segment.y
        )
    }
}

/**
 * Draws a single segment of the progress bar.
 *
 * @param progress The progress percentage of this segment.
 * @param color The color of this segment.
 * @param segmentHeight The height of this segment.
 * @param startWidthOffset The starting X offset for the segment.
 * @param startHeightOffset The height used to vertically center the segment.
 * @return The end position of the segment as X and its height as Y.
 */
fun DrawScope.drawSegment(
    progress: Float,
    color: Color,
    segmentHeight: Float,
    startWidthOffset: Float? = null,
    startHeightOffset: Float? = null
): Offset {
    var width = size.width
    val isLtr = layoutDirection == LayoutDirection.Ltr
    var start = if (isLtr) startWidthOffset ?: 0f else startWidthOffset ?: width
    // Example for the active segment with width 200 and progress 0.25: in LTR end is 50 and the
    // rect spans 0 to 50; in RTL end is 150 and the rect spans 150 to 200.
    val end = if (isLtr) width * progress else width - (width * progress)
    // Without a reference height the segment sits at the top, filling the canvas when its height
    // equals the canvas height.
    val offset = startHeightOffset?.let { (it - segmentHeight) / 2 } ?: 0f
    if (isLtr) {
        width = (width + start).coerceAtMost(end)
    } else {
        start = (width - width).coerceAtLeast(end)
    }
    // In RTL a progress of 0 makes end equal to width, so nothing is drawn.
    if (isLtr || width > end) {
        drawRect(color, Offset(start, offset), Size(width - start, segmentHeight))
    }
    return Offset(end, segmentHeight)
}
