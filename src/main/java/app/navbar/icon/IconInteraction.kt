/*
 * Immutable IconClickSource wrapping one optional click handler. Equality and hash delegate to the
 * handler object's own equals and hashCode.
 */
package app.navbar.icon

import java.util.Objects

internal class IconInteraction(
    override val onClick: (() -> Unit)?
) : IconClickSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (IconInteraction::class.java != other?.javaClass) return false
        other as IconInteraction
        return onClick == other.onClick
    }

    override fun hashCode(): Int = Objects.hash(onClick)

    override fun toString(): String = "IconInteraction(onClick=$onClick)"
}
