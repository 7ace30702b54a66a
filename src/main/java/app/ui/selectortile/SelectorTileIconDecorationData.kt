/*
 * Immutable icon holder whose equality and hash depend only on the icon, so equality follows
 * FlameImage's own equals.
 */
package app.ui.selectortile

import app.ui.wrapper.FlameImage
import java.util.Objects

/**
 * Implementation of [SelectorTileIconDecoration].
 */
internal class SelectorTileIconDecorationData(
    override val icon: FlameImage?,
) : SelectorTileIconDecoration {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only objects of this exact class can be equal.
        if (javaClass != other?.javaClass) return false

        other as SelectorTileIconDecorationData

        return icon == other.icon
    }

    override fun hashCode(): Int = Objects.hash(icon)

    override fun toString(): String = "SelectorTileIconDecoration(" +
        "icon=$icon)"
}
