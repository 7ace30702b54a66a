package com.calnono.flame.components.utils

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.layout.Placeable

/**
 * Source of an alignment line position, read from a child after it is measured.
 */
internal sealed class AlignmentLineProvider {
    abstract fun calculateAlignmentLine(placeable: Placeable): Int

    /**
     * A value, based on the specified [alignmentLine].
     */
    data class Value(
        val alignmentLine: AlignmentLine,
    ) : AlignmentLineProvider() {
        /**
         * Yields AlignmentLine.Unspecified when the measured content does not report this line, so
         * callers must check.
         */
        override fun calculateAlignmentLine(placeable: Placeable): Int =
            placeable[alignmentLine]
    }

    /**
     * A value computed by [lineProviderBlock] from the measured child (alignBy with a block).
     */
    data class Block(
        val lineProviderBlock: (Measured) -> Int,
    ) : AlignmentLineProvider() {
        override fun calculateAlignmentLine(placeable: Placeable): Int =
            lineProviderBlock(placeable)
    }
}
