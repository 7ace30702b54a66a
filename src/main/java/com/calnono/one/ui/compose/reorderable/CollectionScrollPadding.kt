/*
 * Padding along a single scroll axis, given as start and end in pixels. createPadding picks the
 * top and bottom edges, or the start and end edges, of an AbsolutePixelPadding according to
 * orientation, and swaps them when the layout is reversed.
 */
package com.calnono.one.ui.compose.reorderable

import androidx.compose.foundation.gestures.Orientation

class CollectionScrollPadding(
    val start: Float,
    val end: Float,
) {
    val reversedEnd: Float get() = end
    val reversedStart: Float get() = start

    override fun toString(): String = "CollectionScrollPadding(start=$start, end=$end)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CollectionScrollPadding

        if (start.compareTo(other.start) != 0) return false
        if (end.compareTo(other.end) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }
    companion object {
        private val Zero = CollectionScrollPadding(
            start = 0f,
            end = 0f
        )

        val zeroPadding: CollectionScrollPadding get() = Zero

        /**
         * For example, Vertical with top 10 and bottom 30 gives start 10 and end 30. With
         * reverseLayout true it gives start 30 and end 10. Horizontal takes the start and end
         * edges in the same way.
         */
        internal fun createPadding(
            orientation: Orientation,
            padding: AbsolutePixelPadding,
            reverseLayout: Boolean
        ): CollectionScrollPadding {
            val collectionPadding = when (orientation) {
                Orientation.Vertical -> CollectionScrollPadding(
                    start = padding.top,
                    end = padding.bottom
                )

                Orientation.Horizontal -> CollectionScrollPadding(
                    start = padding.start,
                    end = padding.end
                )
            }
            return if (reverseLayout) {
                CollectionScrollPadding(
                    start = collectionPadding.reversedEnd,
                    end = collectionPadding.reversedStart
                )
            } else {
                when (reverseLayout) {
                    true -> throw NoWhenBranchMatchedException()
                    false -> collectionPadding
                }
            }
        }
    }

}
