/*
 * Immutable value holding the four accessibility settings, with equality, hashing and text output
 * over all of them.
 */
package app.transactionlist

import java.util.Objects

internal class TransactionListItemAccessibilityImpl(
    override val contentDescription: String?,
    override val discreteModeContentDescription: String?,
    override val isFontScaling: Boolean,
    override val isImportantForAccessibility: Boolean
) : TransactionListItemAccessibility {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means an instance is never equal to another implementation of the
        // interface, even one with identical values.
        if (javaClass != other?.javaClass) return false

        other as TransactionListItemAccessibilityImpl

        // Descriptions are compared with null-aware equality, so two null descriptions count as
        // equal.
        if (contentDescription != other.contentDescription) return false
        if (discreteModeContentDescription != other.discreteModeContentDescription) return false
        if (isFontScaling != other.isFontScaling) return false
        if (isImportantForAccessibility != other.isImportantForAccessibility) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal instances give equal hash codes;
     * the booleans are boxed for the call.
     */
    override fun hashCode(): Int =
        Objects.hash(
            contentDescription, discreteModeContentDescription, isFontScaling,
            isImportantForAccessibility
        )

    override fun toString(): String {
        return "TransactionListItemAccessibility(" +
            "contentDescription=$contentDescription, " +
            "discreteModeContentDescription=$discreteModeContentDescription, " +
            "fontScaling=$isFontScaling, " +
            "importantForAccessibility=$isImportantForAccessibility)"
    }
}
