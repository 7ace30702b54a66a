/*
 * Describes a reorderable layout's items, viewport, orientation and reversal, and works out the
 * content bounds along the scroll axis as start padding up to laneSize minus end padding. Items
 * are reported as inside only if both edges fall within those bounds.
 */
package com.calnono.one.ui.compose.reorderable

import androidx.compose.ui.unit.IntSize as r_2
import androidx.compose.foundation.gestures.Orientation

interface ReorderableLayoutInfo<T> {

    val items: List<ReorderableItem<T>>
    val viewportSize: r_2
    val orientation: Orientation
    val reverseLayout: Boolean

    val itemCount: Int

    /**
     * The viewport's extent along the scroll axis: height for Vertical, width for Horizontal.
     */
    val laneSize: Int
        get() = when (orientation) {
            Orientation.Vertical -> viewportSize.height
            Orientation.Horizontal -> viewportSize.width
        }

    fun getItemsInViewport(padding: AbsolutePixelPadding): List<ReorderableItem<T>> {
        return getItemsInContentArea(
            CollectionScrollPadding.createPadding(
                orientation,
                padding,
                reverseLayout
            )
        )
    }

    // Items lying entirely between the start and end bounds along the scroll axis
    fun getItemsInContentArea(padding: CollectionScrollPadding = CollectionScrollPadding.zeroPadding): List<ReorderableItem<T>> {
        // For example, laneSize 800 with start 50 and end 100 gives bounds 50..700. An item at 600
        // with size 100 is kept, since its far edge equals 700. An item at 40 is dropped.
        val (startBound, endBound) = getContentBounds(padding)
        return when (orientation) {
            Orientation.Vertical -> items.filter {
                it.offset.y >= startBound &&
                        it.offset.y + it.size.height <= endBound
            }

            Orientation.Horizontal -> items.filter {
                it.offset.x >= startBound &&
                        it.offset.x + it.size.width <= endBound
            }
        }
    }

    fun getContentBoundsInViewport(padding: AbsolutePixelPadding): RadioButtonsLayout {
        return getContentBounds(
            CollectionScrollPadding.createPadding(
                orientation,
                padding,
                reverseLayout
            )
        )
    }


    fun getContentBounds(padding: CollectionScrollPadding): RadioButtonsLayout {
        val start = padding.start
        val end = padding.end
        // The end bound is measured from the far edge of the lane, so end padding larger than
        // laneSize gives a negative bound.
        return RadioButtonsLayout(start, laneSize - end)
    }
}
