/*
 * Measures what a render lambda emits and, if that is taller than a height limit, composes it
 * again with isReduced true and the overflow in dp so the caller can shrink it. The limit comes
 * either from the parent's bounded max height or from an explicit height. The children are stacked
 * top to bottom in a box as wide as the widest child.
 */
package ui.heightadjusted

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.one.pl.blik.contactless.ui.extensions.logMessage

@Composable
fun HeightAdjustedToParentView(
    render: @Composable (isReduced: Boolean, reducedBy: Dp) -> Unit,
) {
    SubcomposeLayout { constraints ->
        val measurables = if (!constraints.hasBoundedHeight) {
            logMessage(
                "HeightAdjustedToParentView",
                "parent view must provide bounded height when used available height from parent",
            )
            subcompose("originalContent") { render(false, 0.dp) }.map { it.measure(constraints) }
        } else {
            val availableHeight = constraints.maxHeight
            // Measure with twice the available height to find out how much the content overflows
            val placeables0Constraints = Constraints(
                minWidth = 0,
                maxWidth = constraints.maxWidth,
                minHeight = 0,
                maxHeight = availableHeight * 2,
            )
            val unConstrainedContent =
                subcompose("measuredContent") { render(false, 0.dp) }.map {
                    it.measure(
                        placeables0Constraints,
                    )
                }
            val totalHeight = unConstrainedContent.sumOf { it.height }
            // Overflow is the summed child heights minus the limit; for example, 750px of content
            // in a 600px parent gives 150, which is passed as 150px converted to dp.
            val itemHeightToCrop = totalHeight - availableHeight
            if (itemHeightToCrop > 0) {
                subcompose("reducedContent") { render(true, itemHeightToCrop.toDp()) }.map {
                    it.measure(constraints)
                }
            } else {
                subcompose("originalContent") { render(false, 0.dp) }.map { it.measure(constraints) }
            }
        }

        val width = measurables.maxOf { it.width }
        val height = measurables.sumOf { it.height }
        // Children are stacked vertically at x 0, and each one is placed at the running sum of the
        // heights above it.
        layout(width, height) {
            var yPosition = 0
            measurables.forEach { placeable ->
                placeable.place(0, yPosition)
                yPosition += placeable.height
            }
        }
    }
}

@Composable
fun HeightAdjustedView(
    height: Dp,
    render: @Composable (isReduced: Boolean, reducedBy: Dp) -> Unit,
) {
    SubcomposeLayout { constraints ->
        val availableHeight = height.roundToPx()
        val unConstrainedContent =
            subcompose("originalContent") { render(false, 0.dp) }.map {
                it.measure(
                    constraints,
                )
            }
        val totalHeight = unConstrainedContent.sumOf { it.height }
        val itemHeightToCrop = totalHeight - availableHeight
        val measurables = if (itemHeightToCrop > 0) {
            subcompose("reducedContent") { render(true, itemHeightToCrop.toDp()) }.map {
                it.measure(
                    constraints,
                )
            }
        } else {
            // When the content fits, the first measurement is reused and render is composed only
            // once.
            unConstrainedContent
        }

        val width = measurables.maxOf { it.width }
        val layoutHeight = measurables.sumOf { it.height }
        layout(width, layoutHeight) {
            var yPosition = 0
            measurables.forEach { placeable ->
                placeable.place(0, yPosition)
                yPosition += placeable.height
            }
        }
    }
}
