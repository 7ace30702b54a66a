/*
 * Holds the three accessibility descriptions for a selector and gives them value semantics: two
 * instances are equal when all three strings match, nulls included, and the hash and text form use
 * the same three fields. Only instances of exactly this class compare equal, because equals checks
 * javaClass rather than the interface.
 */
package mitevik

import java.util.Objects

internal class MiteVikAccessibility(
    override val contentDescription: String?,
    override val selectedDescription: String?,
    override val unselectedDescription: String?
) : SelectorDescriptions {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MiteVikAccessibility
        return contentDescription == other.contentDescription &&
            selectedDescription == other.selectedDescription &&
            unselectedDescription == other.unselectedDescription
    }

    override fun hashCode(): Int =
        Objects.hash(contentDescription, selectedDescription, unselectedDescription)

    override fun toString(): String =
        "MiteVikAccessibility(contentDescription=$contentDescription, " +
            "stateSelectedDescription=$selectedDescription, " +
            "stateUnselectedDescription=$unselectedDescription)"
}
