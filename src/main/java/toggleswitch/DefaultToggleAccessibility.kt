/*
 * An immutable value holding the four texts of a single-description toggle, produced by
 * ToggleAccessibilityBuilder.build. Equality and hashing are by value, so two builds with the same
 * texts compare equal.
 */
package toggleswitch

import java.util.Objects

internal class DefaultToggleAccessibility(
    override val contentDescription: String,
    override val stateOffDescription: String,
    override val stateOnDescription: String,
    override val toggleDescription: String,
) : ToggleAccessibility {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check, so a different ToggleAccessibility implementation with identical
        // texts is never equal.
        if (javaClass != other?.javaClass) return false
        other as DefaultToggleAccessibility
        return contentDescription == other.contentDescription &&
                stateOffDescription == other.stateOffDescription &&
                stateOnDescription == other.stateOnDescription &&
                toggleDescription == other.toggleDescription
    }

    /**
     * Hashes the same four fields equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(contentDescription, stateOffDescription, stateOnDescription, toggleDescription)
    }

    override fun toString(): String {
        return "ToggleDefaultAccessibility(" +
                "contentDescription=$contentDescription, " +
                "stateOffDescription=$stateOffDescription, " +
                "stateOnDescription=$stateOnDescription, " +
                "toggleDescription=$toggleDescription" +
                ")"
    }
}
