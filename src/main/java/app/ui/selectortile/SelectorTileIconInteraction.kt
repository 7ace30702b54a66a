/*
 * Immutable wrapper for the selection listener, whose equality and hash are based on that single
 * function value.
 */
package app.ui.selectortile

import java.util.Objects

/**
 * Implementation of [SelectorTileIconInteractionSource].
 */
internal class SelectorTileIconInteraction(
    override val onSelected: ((Boolean) -> Unit)?,
) : SelectorTileIconInteractionSource {

    override fun hashCode(): Int = Objects.hash(onSelected)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SelectorTileIconInteraction

        // Functions compare by their own equals, which for lambdas is identity, so two separately
        // created lambdas with the same body are unequal.
        if (onSelected != other.onSelected) return false

        return true
    }

    override fun toString(): String = "SelectorTileIconInteraction(" +
        "onSelected=$onSelected)"
}
