/*
 * Immutable accessibility value produced by the accessibility builder, compared field by field
 * across all four properties.
 */
package app.selector

import java.util.Objects

internal class SelectorHorizontalAccessibilityValue(
    override val contentDescription: String?,
    override val fontScaling: Boolean,
    override val stateSelectedDescription: String?,
    override val stateUnselectedDescription: String?
) : SelectorHorizontalRadioButtonDefaultAccessibility {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so any other implementation of the interface never equals
        // this one, even with identical values.
        if (javaClass != other?.javaClass) return false

        other as SelectorHorizontalAccessibilityValue

        if (contentDescription != other.contentDescription) return false
        if (fontScaling != other.fontScaling) return false
        if (stateSelectedDescription != other.stateSelectedDescription) return false
        if (stateUnselectedDescription != other.stateUnselectedDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal values always share a hash
        // code.
        return Objects.hash(contentDescription, fontScaling, stateSelectedDescription, stateUnselectedDescription)
    }

    override fun toString(): String {
        // Prints the interface name rather than this class name.
        return "SelectorHorizontalRadioButtonDefaultAccessibility(" +
                "contentDescription=$contentDescription, " +
                "fontScaling=$fontScaling, " +
                "stateSelectedDescription=$stateSelectedDescription, " +
                "stateUnselectedDescription=$stateUnselectedDescription" +
                ")"
    }
}
