/*
 * Value holder for the five accordion descriptions. Equality, hashing and the debug string are all
 * built from the same five fields.
 */
package faqs

import java.util.Objects

internal class AccordionAccessibilityValue internal constructor(
    override val chevronFoldedContentDescription: String?,
    override val chevronUnfoldedContentDescription: String?,
    override val contentContentDescription: String?,
    override val customCounterContentDescription: String?,
    override val customLabelContentDescription: String?,
) : AccordionAccessibility {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so EmptyAccordionAccessibility never equals an
        // instance, even when both hold five nulls.
        if (javaClass != other?.javaClass) return false

        other as AccordionAccessibilityValue

        // Kotlin's != is null-safe here, so two null descriptions count as equal.
        if (chevronFoldedContentDescription != other.chevronFoldedContentDescription) return false
        if (chevronUnfoldedContentDescription != other.chevronUnfoldedContentDescription) return false
        if (contentContentDescription != other.contentContentDescription) return false
        if (customCounterContentDescription != other.customCounterContentDescription) return false
        if (customLabelContentDescription != other.customLabelContentDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // Objects.hash counts a null as 0, so with every field null the result is 31^5 = 28629151:
        // starting from 1, each of the five steps multiplies by 31 and adds 0.
        return Objects.hash(
            chevronFoldedContentDescription,
            chevronUnfoldedContentDescription,
            contentContentDescription,
            customCounterContentDescription,
            customLabelContentDescription,
        )
    }

    override fun toString(): String {
        val chevronFoldedContentDescription =
            "chevronFoldedContentDescription=$chevronFoldedContentDescription"
        val chevronUnfoldedContentDescription =
            "chevronUnfoldedContentDescription=$chevronUnfoldedContentDescription"
        val contentContentDescription =
            "contentContentDescription=$contentContentDescription"
        val customCounterContentDescription =
            "customCounterContentDescription=$customCounterContentDescription"
        val customLabelContentDescription =
            "customLabelContentDescription=$customLabelContentDescription"

        // Fields print in constructor order under the FaqAccordionAccessibility prefix, for
        // example FaqAccordionAccessibility(chevronFoldedContentDescription=null, ...) when all
        // are unset.
        return "FaqAccordionAccessibility($chevronFoldedContentDescription, " +
                "$chevronUnfoldedContentDescription, " +
                "$contentContentDescription, " +
                "$customCounterContentDescription, " +
                "$customLabelContentDescription)"
    }
}
