/*
 * Immutable holder that the accessibility builder returns. equals, hashCode and toString all cover
 * the same six fields, so two instances built from the same settings compare equal.
 */
package accordion

import java.util.Objects

internal class AccordionAccessibilityImpl(
    override val allowMoveFocus: Boolean,
    override val chevronFoldedContentDescription: String?,
    override val chevronUnfoldedContentDescription: String?,
    override val contentContentDescription: String?,
    override val customCounterContentDescription: String?,
    override val customLabelContentDescription: String?,
) : AccordionAccessibility {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact class check, not an is test. Another AccordionAccessibility
        // implementation, such as the default object, is never equal to an instance even when
        // every value matches.
        if (javaClass != other?.javaClass) return false
        other as AccordionAccessibilityImpl

        // The checks stop at the first differing field. Null descriptions are equal to each other
        // through Kotlin's null-aware !=.
        if (allowMoveFocus != other.allowMoveFocus) return false
        if (chevronFoldedContentDescription != other.chevronFoldedContentDescription) return false
        if (chevronUnfoldedContentDescription != other.chevronUnfoldedContentDescription) return false
        if (contentContentDescription != other.contentContentDescription) return false
        if (customCounterContentDescription != other.customCounterContentDescription) return false
        if (customLabelContentDescription != other.customLabelContentDescription) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, so equal instances always share a hash code.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            allowMoveFocus,
            chevronFoldedContentDescription,
            chevronUnfoldedContentDescription,
            contentContentDescription,
            customCounterContentDescription,
            customLabelContentDescription,
        )
    }

    /**
     * The output is labelled with the interface name rather than the class name, and null
     * descriptions print as null.
     */
    override fun toString(): String {
        return buildString {
            append("AccordionAccessibility(")
            append("allowMoveFocus=$allowMoveFocus, ")
            append("chevronFoldedContentDescription=$chevronFoldedContentDescription, ")
            append("chevronUnfoldedContentDescription=$chevronUnfoldedContentDescription, ")
            append("contentContentDescription=$contentContentDescription, ")
            append("customCounterContentDescription=$customCounterContentDescription, ")
            append("customLabelContentDescription=$customLabelContentDescription")
            append(")")
        }
    }
}
