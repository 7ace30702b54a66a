/*
 * Modifier element that records a horizontal alignment for a child and creates, or later updates,
 * a HorizontalAlignNode holding it.
 */
package com.calnono.flame.components.utils

import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ModifierNodeElement

internal class HorizontalAlignElement(
    private val horizontal: Alignment.Horizontal,
) : ModifierNodeElement<HorizontalAlignNode>() {
    /**
     * Elements with equal alignments compare equal and share a hash, so Compose can treat a
     * recomposed element with the same alignment as unchanged.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherApply = (other as? HorizontalAlignElement) ?: return false
        return horizontal == otherApply.horizontal
    }

    override fun hashCode(): Int = horizontal.hashCode()

    override fun create() = HorizontalAlignNode(
        horizontal,
    )

    /**
     * Reuses the existing node and only swaps in the new alignment.
     */
    override fun update(node: HorizontalAlignNode) {
        node.setHorizontal(horizontal)
    }
}
