/*
 * Renders dashed horizontal lines on a Canvas through DashedLineDrawer in two previews. One is
 * interactive, with sliders for dash width, gap, line height and phase. The other is a fixed list
 * of nine width and gap pairs. In the interactive preview, each slider writes to one remembered
 * state value. That triggers recomposition, which rebuilds the Canvas drawer from the current
 * values. ValueSlider is a stateless labelled Slider; its caller owns the value.
 */
package compose.drawing

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette
import app.theme2.OneAppTheme

@Composable
fun DashedDividerInteractivePreview() {
    // Remembered so the values survive recomposition. Width and gap start at 5 and use
    // ValueSlider's default range of 1 to 100, so they cannot drop below 1.
    val width = remember { mutableStateOf(5f) }
    val gap = remember { mutableStateOf(5f) }
    // Height is kept as Dp, while the slider works in plain floats. The height slider below reads
    // the raw number and converts it back with .dp.
    val height = remember { mutableStateOf(1.dp) }
    val phase = remember { mutableStateOf(0f) }
    OneAppTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(16.dp)
        ) {
            // A new DashedLineDrawer is built on every recomposition, so each slider move redraws
            // the line with the current width, gap and phase.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height.value),
                onDraw = DashedLineDrawer(
                    color = AppColorPalette.color,
                    xOffset = ZeroOffsetMapper,
                    yOffset = WidthOffsetMapper,
                    width = width.value,
                    gap = gap.value,
                    phase = phase.value
                )
            )

            ValueSlider(
                text = "dash width = ${width.value}",
                value = width.value,
                onValueChange = { width.value = it },
            )

            ValueSlider(
                text = "dash gap = ${gap.value}",
                value = gap.value,
                onValueChange = { gap.value = it },
            )

            // Reads height.value.value, the Dp's float, so a 3.dp line shows the slider at 3f. The
            // range is narrowed to 1 to 25.
            ValueSlider(
                text = "height = ${height.value}",
                value = height.value.value,
                onValueChange = { height.value = it.dp },
                valueRange = 1f.rangeTo(25f)
            )

            // Overrides the default range, whose lower bound is 1, so that a phase of 0 can be
            // selected.
            ValueSlider(
                text = "phase = ${phase.value}",
                value = phase.value,
                onValueChange = { phase.value = it },
                valueRange = 0f.rangeTo(100f)
            )
        }
    }
}

@Composable
fun DashedDividerStaticPreview() {
    // Pairs of (dash width, gap) covering every combination of 5, 10 and 25, giving nine rows. The
    // list is remembered so it is not rebuilt on recomposition.
    val data = remember {
        listOf(
            5f to 5f,
            5f to 10f,
            5f to 25f,
            10f to 5f,
            10f to 10f,
            10f to 25f,
            25f to 5f,
            25f to 10f,
            25f to 25f,
        )
    }
    OneAppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each pair is destructured into the width and gap drawn on that row.
            data.forEach { (width, gap) ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(32.dp),
                    modifier = Modifier.padding(16.dp, 8.dp)
                ) {
                    Text(
                        text = "dash width = $width\ndash gap = $gap",
                        style = OneTextStyle.style(emph = true)
                    )
                    // Unlike the interactive preview, height is fixed at 1.dp and phase at 0f, so
                    // only width and gap differ between rows.
                    Canvas(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp),
                        onDraw = DashedLineDrawer(
                            color = AppColorPalette.color,
                            xOffset = ZeroOffsetMapper,
                            yOffset = WidthOffsetMapper,
                            width = width,
                            gap = gap,
                            phase = 0f
                        )
                    )
                }
            }
        }
    }
}

/**
 * Holds no state. The shown value changes only when the caller's onValueChange updates the value
 * it passes back in.
 */
@Composable
private fun ValueSlider(
    text: String,
    value: Float,
    onValueChange: (value: Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float> = 1f.rangeTo(100f)
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = text, style = OneTextStyle.style(emph = true))
        Slider(
            value = value,
            onValueChange = onValueChange,
            valueRange = valueRange
        )
    }
}
