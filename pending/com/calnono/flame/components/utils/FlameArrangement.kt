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
    fun paddedSpaceBetween(padding: Float): Arrangement.f_2 = PaddedSpaceBetween(padding)

    /**
     * Padding feeds only a and toString; b and c forward their arguments unchanged to one
     * arrangement created per instance.
     */
    class PaddedSpaceBetween(private val padding: Float) : Arrangement.f_2 {

        private val arrangement = Arrangement.a.e()

        override val a: Float
            get() = padding

        override fun b(
            density: d_2,
            totalSize: Int,
            sizes: IntArray,
            outPositions: IntArray,
        ) {
            arrangement.b(density, totalSize, sizes, outPositions)
        }

        override fun c(
            density: d_2,
            totalSize: Int,
            sizes: IntArray,
            layoutDirection: LayoutDirection,
            outPositions: IntArray,
        ) {
            arrangement.c(density,totalSize,sizes,layoutDirection,outPositions)
        }

        override fun toString(): String {
            // Includes the padding so instances with different values print differently.
            return "FlameArrangement#paddedSpaceBetween(${h_2.k(padding)})"
        }
    }
}
