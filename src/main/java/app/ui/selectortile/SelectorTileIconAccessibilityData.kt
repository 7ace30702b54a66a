/*
 * Immutable holder for the four accessibility values, with equality, hashing and a text form all
 * based on those values. Two icons built from equal settings therefore compare equal.
 */
package app.ui.selectortile

import java.util.Objects

/**
 * Implementation of SelectorTileIconAccessibility.
 */
internal class SelectorTileIconAccessibilityData(
    override val contentDescription: String?,
    private val fontScaling: Boolean,
    override val stateSelectedDescription: String?,
    override val stateUnselectedDescription: String?,
) : SelectorTileIconAccessibility {

    /**
     * The constructor stores this value as fontScaling, and it is exposed under the interface name
     * isFontScaling.
     */
    override val isFontScaling: Boolean
        get() = fontScaling

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because of the exact-class check, another SelectorTileIconAccessibility implementation
        // holding the same values is never equal to this one.
        if (javaClass != other?.javaClass) return false

        other as SelectorTileIconAccessibilityData

        if (contentDescription != other.contentDescription) return false
        if (isFontScaling != other.isFontScaling) return false
        if (stateSelectedDescription != other.stateSelectedDescription) return false
        if (stateUnselectedDescription != other.stateUnselectedDescription) return false

        return true
    }

    /**
     * Hashes the same four values that equals compares, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int = Objects.hash(contentDescription, isFontScaling, stateSelectedDescription, stateUnselectedDescription)

    override fun toString(): String = "SelectorTileIconAccessibility(" +
        "contentDescription=$contentDescription, " +
        "fontScaling=$isFontScaling, " +
        "stateSelectedDescription=$stateSelectedDescription, " +
        "stateUnselectedDescription=$stateUnselectedDescription)"
}
