/*
 * Hosts a drag-and-drop area. It remembers one DragAndDropState, provides it to descendants
 * through LocalDragState, and stores the container's bounds in it from the layout coordinates.
 * While that state reports a drag, the state's content is drawn over the normal content in a box
 * sized from pointerSize and placed by dragOffset, which adds dragOffset and dragSize on each
 * axis.
 */
package com.calnono.one.ui.compose.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentHeight as d
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.n
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a
import androidx.compose.ui.layout.a
import androidx.compose.ui.layout.r_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

@Composable
fun LongPressDraggable(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // remember keeps one state instance across recompositions, so drag progress and bounds survive
    // redraws.
    val state = remember { DragAndDropState() }
    CompositionLocalProvider(
        LocalDragState.d(state)
    ) {
        Box(
            modifier = modifier.f().a { coordinates ->
                state.bounds = r_2.b(coordinates)
            }
        ) {
            content()
            // Because it is composed after content in the same Box, the overlay draws on top of
            // it.
            if (state.isDragging) {
                // pointerSize is in pixels and dividing by density gives dp, e.g. 300 px at
                // density 3 becomes 100.dp.
                Box(
                    modifier = Modifier.n(
                        (state.pointerSize.width / LocalDensity.current.density).dp,
                        (state.pointerSize.height / LocalDensity.current.density).dp
                    ).d {
                        dragOffset(state, this)
                    }.a(if (state.isDragging) 1f else 0f)
                ) {
                    state.content?.invoke()
                }
            }
        }
    }
}

// Keeps the dragged content inside the container bounds once they are known.
private fun dragOffset(
    state: DragAndDropState,
    density: Density
): IntOffset {
    // With bounds left 0, right 1000 and pointer width 200, a sum of 950 is clamped to 800.
    // Without bounds the sum is only truncated to Int. coerceIn throws if the pointer is wider
    // than the bounds.
    val x = (state.dragOffset.x + state.dragSize.x).let { x ->
        (state.bounds?.let { bounds ->
            x.coerceIn(bounds.left, bounds.right - state.pointerSize.width)
        }?.toInt()) ?: x.toInt()
    }
    var y = (state.dragOffset.y + state.dragSize.y).let { y ->
        (state.bounds?.let { bounds ->
            y.coerceIn(bounds.top, bounds.bottom - state.pointerSize.height)
        }?.toInt()) ?: y.toInt()
    }
    return IntOffset(x = x, y = y)
}
