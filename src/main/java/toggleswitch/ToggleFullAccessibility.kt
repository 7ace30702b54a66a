/*
 * An immutable value holding five texts for a toggle whose description changes with state.
 * ExtendedToggleAccessibilityBuilder creates it, and FlameToggleSwitch picks toggleDescriptionOn
 * or toggleDescriptionOff from the current data.
 */
package toggleswitch

import java.util.Objects

internal class ToggleFullAccessibility(
    override val contentDescription: String,
    override val stateOffDescription: String,
    override val stateOnDescription: String,
    override val toggleDescriptionOff: String,
    override val toggleDescriptionOn: String
) : ExtendedToggleAccessibility{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check, so another ExtendedToggleAccessibility with matching texts, such
        // as the empty singleton, never compares equal.
        if (javaClass != other?.javaClass) return false
        other as ToggleFullAccessibility
        return contentDescription == other.contentDescription &&
                stateOffDescription == other.stateOffDescription &&
                stateOnDescription == other.stateOnDescription &&
                toggleDescriptionOff == other.toggleDescriptionOff &&
                toggleDescriptionOn == other.toggleDescriptionOn

    }

    /**
     * Covers the same five fields as equals, so the hash stays consistent with it.
     */
    override fun hashCode(): Int {
        return Objects.hash(contentDescription, stateOffDescription, stateOnDescription, toggleDescriptionOff, toggleDescriptionOn)
    }

    override fun toString(): String {
        return "ToggleFullAccessibility(" +
                "contentDescription=$contentDescription, " +
                "stateOffDescription=$stateOffDescription, " +
                "stateOnDescription=$stateOnDescription, " +
                "toggleDescriptionOff=$toggleDescriptionOff, " +
                "toggleDescriptionOn=$toggleDescriptionOn" +
                ")"
    }
}
