/*
 * Holds the accessibility texts and flags of a funds transaction list item as an immutable
 * FundsTextConfig, normally created by FundsTransactionListItemAccessibilityBuilder.build. Every
 * description may be null. Discrete-mode variants sit beside the regular content description, with
 * separate ones for fees and units. Equality, hashing and toString cover all eight properties by
 * hand.
 */
package app.funds.transaction

import java.util.Objects

internal class FundsTransactionListItemAccessibility(
    override val closeDetailsDescription: String?,
    override val contentDescription: String?,
    override val discreteModeContentDescription: String?,
    override val discreteModeFeesContentDescription: String?,
    override val discreteModeUnitsContentDescription: String?,
    override val fontScaling: Boolean,
    override val importantForAccessibility: Boolean,
    override val openDetailsDescription: String?
) : FundsTextConfig {

    /**
     * Returns true only when the other object is exactly this class and all eight properties
     * match. Two null descriptions in the same slot compare equal under ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FundsTransactionListItemAccessibility
        return closeDetailsDescription == other.closeDetailsDescription &&
            contentDescription == other.contentDescription &&
            discreteModeContentDescription == other.discreteModeContentDescription &&
            discreteModeFeesContentDescription == other.discreteModeFeesContentDescription &&
            discreteModeUnitsContentDescription == other.discreteModeUnitsContentDescription &&
            fontScaling == other.fontScaling &&
            importantForAccessibility == other.importantForAccessibility &&
            openDetailsDescription == other.openDetailsDescription
    }

    /**
     * Uses the same eight properties as equals, so equal instances hash alike. The two Boolean
     * flags are boxed for Objects.hash.
     */
    override fun hashCode(): Int = Objects.hash(
        closeDetailsDescription,
        contentDescription,
        discreteModeContentDescription,
        discreteModeFeesContentDescription,
        discreteModeUnitsContentDescription,
        fontScaling,
        importantForAccessibility,
        openDetailsDescription
    )

    override fun toString(): String = "FundsTransactionListItemAccessibility(" +
        "closeDetailsDescription=$closeDetailsDescription, " +
        "contentDescription=$contentDescription, " +
        "discreteModeContentDescription=$discreteModeContentDescription, " +
        "discreteModeFeesContentDescription=$discreteModeFeesContentDescription, " +
        "discreteModeUnitsContentDescription=$discreteModeUnitsContentDescription, " +
        "fontScaling=$fontScaling, " +
        "importantForAccessibility=$importantForAccessibility, " +
        "openDetailsDescription=$openDetailsDescription" +
        ")"
}
