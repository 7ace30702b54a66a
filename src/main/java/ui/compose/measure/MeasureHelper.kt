/*
 * Measures one composable with no size limits and passes its height or width, in dp, to a second
 * composable, which is the only one laid out and placed. The measured view is subcomposed first so
 * that its size is known before the content is composed.
 */
package ui.compose.measure

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun MeasureUnconstrainedViewHeight(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (size: Dp) -> Unit,
) {
    // Constraints() sets no bounds, so the view reports its natural size; if the view emits
    // nothing, 0.dp is passed on.
    SubcomposeLayout { constraints ->
        val heightOfFirstView = subcompose("viewToMeasure", viewToMeasure).firstOrNull()
            ?.measure(Constraints())?.height?.toDp() ?: 0.dp

        val contentPlaceable = subcompose("content") {
            content(heightOfFirstView)
        }.firstOrNull()?.measure(constraints)

        layout(contentPlaceable?.width ?: 0, contentPlaceable?.height ?: 0) {
            contentPlaceable?.place(0, 0)
        }
    }
}

@Composable
fun MeasureUnconstrainedViewWidth(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (size: Dp) -> Unit,
) {
    SubcomposeLayout { constraints ->
        val widthOfFirstView = subcompose("viewToMeasure", viewToMeasure).firstOrNull()
            ?.measure(Constraints())?.width?.toDp() ?: 0.dp

        val contentPlaceable = subcompose("content") {
            content(widthOfFirstView)
        }.firstOrNull()?.measure(constraints)

        // Only the first content node is measured and placed; if there is none, the layout is 0×0.
        layout(contentPlaceable?.width ?: 0, contentPlaceable?.height ?: 0) {
            contentPlaceable?.place(0, 0)
        }
    }
}
