/*
 * FaqsItemDecorator with one field, compared, hashed and printed by its link description.
 */
package faqs

import java.util.Objects

internal class LinkAccessibilityValue constructor(
    override val customLinkContentDescription: String?,
) : FaqsItemDecorator {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so EmptyLinkAccessibility never equals an instance,
        // even though both may hold null.
        if (javaClass != other?.javaClass) return false

        other as LinkAccessibilityValue

        return customLinkContentDescription == other.customLinkContentDescription
    }

    override fun hashCode(): Int {
        // A null description hashes to 31, which is 31 times 1 plus 0.
        return Objects.hash(customLinkContentDescription)
    }

    override fun toString(): String {
        val customLinkContentDescription =
            "customLinkContentDescription=$customLinkContentDescription"

        return "FaqLinkAccessibility($customLinkContentDescription)"
    }
}
