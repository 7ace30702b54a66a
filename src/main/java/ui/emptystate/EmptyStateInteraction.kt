/*
 * Value object carrying an optional click handler. equals requires exactly this class and equal
 * onClick values, and hashCode hashes onClick alone, so equal instances hash alike; lambdas
 * normally compare by identity.
 */
package ui.emptystate

import java.util.Objects

internal class EmptyStateInteraction(override val onClick: (() -> Unit)?) : EmptyStateInteractionSource {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (EmptyStateInteraction::class.java != other?.javaClass) return false
        other as EmptyStateInteraction
        return onClick == other.onClick
    }

    override fun hashCode(): Int = Objects.hash(onClick)

    override fun toString(): String {
        val fields = "onClick=$onClick"
        return "EmptyStateInteraction($fields)"
    }
}
