/*
 * Decides where a child sits on the cross axis: calculatePosition returns an offset within the
 * given size. Start, End and Center compute it directly, Horizontal and Vertical delegate to a
 * Compose Alignment, and LineAlignment matches the child's own alignment line to a shared line
 * passed in as beforeCrossAxisAlignmentLine. Only LineAlignment reports isRelative true and
 * returns a per-child line from calculateAlignmentLine; the others keep the false and null
 * defaults.
 */
package com.calnono.flame.components.utils

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

internal sealed class CrossAxisAlignment {
    open val isRelative: Boolean get() = false

    /**
     * Null means this alignment takes no alignment line from the child.
     */
    open fun calculateAlignmentLine(placeable: Placeable): Int? = null

    abstract fun calculatePosition(
        size: Int,
        layoutDirection: LayoutDirection,
        placeable: Placeable,
        beforeCrossAxisAlignmentLine: Int,
    ): Int

    companion object {
        val Start: CrossAxisAlignment = StartCrossAxisAlignment

        val End: CrossAxisAlignment = EndCrossAxisAlignment

        val Center: CrossAxisAlignment = CenterCrossAxisAlignment

        fun fromAlignmentLineProvider(
            alignmentLineProvider: AlignmentLineProvider,
        ): CrossAxisAlignment = LineAlignment(alignmentLineProvider)

        fun fromHorizontal(horizontal: Alignment.Horizontal): CrossAxisAlignment =
            Horizontal(horizontal)

        fun fromVertical(vertical: Alignment.Vertical): CrossAxisAlignment = Vertical(vertical)
    }

    private object StartCrossAxisAlignment : CrossAxisAlignment() {
        /**
         * Direction decides the side: with size 100 this gives 0 in Ltr and 100 in Rtl.
         */
        override fun calculatePosition(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            beforeCrossAxisAlignmentLine: Int,
        ): Int = if (layoutDirection == LayoutDirection.Ltr) 0 else size
    }

    private object EndCrossAxisAlignment : CrossAxisAlignment() {
        override fun calculatePosition(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            beforeCrossAxisAlignmentLine: Int,
        ): Int = if (layoutDirection == LayoutDirection.Ltr) size else 0
    }

    /**
     * Ignores layout direction, and integer division rounds down, so size 7 gives 3.
     */
    private object CenterCrossAxisAlignment : CrossAxisAlignment() {
        override fun calculatePosition(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            beforeCrossAxisAlignmentLine: Int,
        ): Int = size / 2
    }

    private class Horizontal(
        val horizontal: Alignment.Horizontal,
    ) : CrossAxisAlignment() {
        /**
         * Passes 0 as the child size, so size is treated as the free space; Alignment.End in Ltr
         * returns size.
         */
        override fun calculatePosition(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            beforeCrossAxisAlignmentLine: Int,
        ): Int = horizontal.align(0, size, layoutDirection)
    }

    private class Vertical(
        val vertical: Alignment.Vertical,
    ) : CrossAxisAlignment() {
        /**
         * Vertical alignment takes no layout direction, so Rtl gives the same result as Ltr.
         */
        override fun calculatePosition(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            beforeCrossAxisAlignmentLine: Int,
        ): Int = vertical.align(0, size)
    }

    private class LineAlignment(
        val alignmentLineProvider: AlignmentLineProvider,
    ) : CrossAxisAlignment() {
        override val isRelative: Boolean get() = true

        /**
         * May return AlignmentLine.Unspecified when the child does not provide the line.
         */
        override fun calculateAlignmentLine(placeable: Placeable): Int =
            with(alignmentLineProvider) {
                calculateAlignmentLine(placeable)
            }

        override fun calculatePosition(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: Placeable,
            beforeCrossAxisAlignmentLine: Int,
        ): Int {
            // With a shared line at 30 and the child's line at 10, line is 20; in Rtl with size
            // 100 the result becomes 80. An unspecified line places the child at 0.
            val alignmentLine = calculateAlignmentLine(placeable)
            return if (alignmentLine != AlignmentLine.Unspecified) {
                val line =
                    beforeCrossAxisAlignmentLine - alignmentLine
                if (layoutDirection == LayoutDirection.Rtl) size - line else line
            } else {
                0
            }
        }
    }
}
