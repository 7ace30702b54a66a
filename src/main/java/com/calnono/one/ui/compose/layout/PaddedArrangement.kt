/*
 * Provides an Arrangement that positions children exactly as Arrangement.SpaceBetween does, while
 * reporting the given padding as its spacing. Both arrange overloads delegate to SpaceBetween, so
 * the padding appears only through spacing and toString.
 */
package com.calnono.one.ui.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

object PaddedArrangement {
    fun paddedSpaceBetween(padding: Dp): Arrangement.HorizontalOrVertical {
        return PaddedSpaceBetween(padding = padding)
    }

    private class PaddedSpaceBetween(private val padding: Dp) : Arrangement.HorizontalOrVertical {
        private val spaceBetween = Arrangement.SpaceBetween
        override val spacing: Dp = padding

        override fun Density.arrange(
            totalSize: Int,
            sizes: IntArray,
            outPositions: IntArray
        ) {
            // with(spaceBetween) brings SpaceBetween's Density.arrange extension into scope, and
            // this@arrange passes the current Density. For example, totalSize 100 with sizes [20,
            // 20, 20] gives positions [0, 40, 80].
            with(spaceBetween) { this@arrange.arrange(totalSize, sizes, outPositions) }
        }

        override fun Density.arrange(
            totalSize: Int,
            sizes: IntArray,
            layoutDirection: LayoutDirection,
            outPositions: IntArray
        ) {
            // SpaceBetween applies the layout direction itself. In RTL the example above becomes
            // [80, 40, 0].
            with(spaceBetween) { this@arrange.arrange(totalSize, sizes, layoutDirection, outPositions) }
        }

        override fun toString(): String {
            return "Arrangement#paddedSpaceBetween($padding)"
        }
    }
}
