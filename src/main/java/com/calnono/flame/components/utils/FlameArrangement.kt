package com.calnono.flame.components.utils

import androidx.compose.ui.unit.Density as d_2
import androidx.compose.ui.unit.Dp as h_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.LayoutDirection

internal object FlameArrangement {
    /**
     * The items are placed with equal **padded** space between them.
     *
     * @param [padding] the padding to be placed between views
     *
     */
    fun paddedSpaceBetween(padding: h_2): Arrangement.HorizontalOrVertical = PaddedSpaceBetween(padding)

    /** Items spread with space between them and at least [padding] apart (the gap a flow row wraps by). */
    fun spaced(padding: h_2): Arrangement.HorizontalOrVertical = paddedSpaceBetween(padding)

    /** Items packed at the start, [space] apart. */
    fun spacedBy(space: h_2): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

    /**
     * Padding feeds only spacing and toString; both arrange functions forward their arguments
     * unchanged to one arrangement created per instance.
     */
    class PaddedSpaceBetween(private val padding: h_2) : Arrangement.HorizontalOrVertical {

        private val arrangement = Arrangement.SpaceBetween

        override val spacing: h_2
            get() = padding

        override fun d_2.arrange(
            totalSize: Int,
            sizes: IntArray,
            outPositions: IntArray,
        ) {
            with(arrangement) { arrange(totalSize, sizes, outPositions) }
        }

        override fun d_2.arrange(
            totalSize: Int,
            sizes: IntArray,
            layoutDirection: LayoutDirection,
            outPositions: IntArray,
        ) {
            with(arrangement) { arrange(totalSize, sizes, layoutDirection, outPositions) }
        }

        override fun toString(): String {
            // Includes the padding so instances with different values print differently.
            return "FlameArrangement#paddedSpaceBetween($padding)"
        }
    }
}
