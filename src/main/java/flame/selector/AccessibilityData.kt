/*
 * Holds the eight selector accessibility descriptions immutably and gives them value-based
 * equality, hashing and a labelled string form. equals and hashCode read the same eight fields, so
 * instances that are equal also hash alike. The string form lists the fields in constructor order.
 */
package flame.selector

import java.util.Objects

/**
 * Accessibility data of the selector container.
 */
internal class AccessibilityData(
    override val defaultContentDescription: String?,
    override val defaultStateDescription: String?,
    override val disabledContentDescription: String?,
    override val disabledStateDescription: String?,
    override val logoContentDescription: String?,
    override val selectedContentDescription: String?,
    override val selectedStateDescription: String?,
    override val subtitleContentDescription: String?,
) : Accessibility {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check returns false for null and for any other Accessibility
        // implementation, even one holding identical values.
        if (other == null || javaClass != other.javaClass) return false

        other as AccessibilityData

        // Each field is compared with ==, so two null descriptions count as equal, while null and
        // an empty string do not.
        return defaultContentDescription == other.defaultContentDescription
                && defaultStateDescription == other.defaultStateDescription
                && disabledContentDescription == other.disabledContentDescription
                && disabledStateDescription == other.disabledStateDescription
                && logoContentDescription == other.logoContentDescription
                && selectedContentDescription == other.selectedContentDescription
                && selectedStateDescription == other.selectedStateDescription
                && subtitleContentDescription == other.subtitleContentDescription
    }

    override fun hashCode(): Int {
        // Objects.hash hashes null arguments as 0 and depends on argument order, so this list must
        // keep the same fields as equals.
        return Objects.hash(
            defaultContentDescription,
            defaultStateDescription,
            disabledContentDescription,
            disabledStateDescription,
            logoContentDescription,
            selectedContentDescription,
            selectedStateDescription,
            subtitleContentDescription
        )
    }

    override fun toString(): String {
        // Each local builds one labelled piece from the matching property. Every piece except the
        // last ends in ", ", so joining them gives a comma-separated list; with all fields null it
        // reads "FlameSelectorVerticalAccessibility(defaultContentDescription=null, …,
        // subtitleContentDescription=null)".
        val defaultContentDescription =
            "defaultContentDescription=$defaultContentDescription, "
        val defaultStateDescription =
            "defaultStateDescription=$defaultStateDescription, "
        val disabledContentDescription =
            "disabledContentDescription=$disabledContentDescription, "
        val disabledStateDescription =
            "disabledStateDescription=$disabledStateDescription, "
        val logoContentDescription =
            "logoContentDescription=$logoContentDescription, "
        val selectedContentDescription =
            "selectedContentDescription=$selectedContentDescription, "
        val selectedStateDescription =
            "selectedStateDescription=$selectedStateDescription, "
        val subtitleContentDescription =
            "subtitleContentDescription=$subtitleContentDescription"

        return "FlameSelectorVerticalAccessibility($defaultContentDescription$defaultStateDescription" +
                "$disabledContentDescription$disabledStateDescription" +
                "$logoContentDescription$selectedContentDescription" +
                "$selectedStateDescription$subtitleContentDescription)"
    }

}
