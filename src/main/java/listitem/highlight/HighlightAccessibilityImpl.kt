/*
 * Holds one immutable set of highlight accessibility values, as returned by
 * HighlightAccessibilityBuilder.build, with equality, hashing and a readable string all covering
 * the same eight properties.
 */
package listitem.highlight

import androidx.compose.ui.focus.FocusRequester
import java.util.Objects

/**
 * Every property is a constructor val, so an instance cannot change after the builder creates it.
 */
internal class HighlightAccessibilityImpl(
    override val additionalInfoContentDescription: String?,
    override val additionalInfoFocusRequester: FocusRequester?,
    override val descriptionContentDescription: String?,
    override val descriptionFocusRequester: FocusRequester?,
    override val labelContentDescription: String?,
    override val labelFocusRequester: FocusRequester?,
    override val linkActionFocusRequester: FocusRequester?,
    override val linkActionTextContentDescription: String?
) : HighlightAccessibility {

    /**
     * Equal only when the other object is the same class and all eight properties match by their
     * own equals; a reference match returns true at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other HighlightAccessibility implementation, such as
        // HighlightAccessibilityDefaults, even when every value matches; the cast below relies on
        // this guard.
        if (other == null || HighlightAccessibilityImpl::class.java != other::class.java) return false
        other as HighlightAccessibilityImpl
        // Negated OR of inequalities, so one differing property is enough to make the result
        // false.
        return !(additionalInfoContentDescription != other.additionalInfoContentDescription ||
                additionalInfoFocusRequester != other.additionalInfoFocusRequester ||
                descriptionContentDescription != other.descriptionContentDescription ||
                descriptionFocusRequester != other.descriptionFocusRequester ||
                labelContentDescription != other.labelContentDescription ||
                labelFocusRequester != other.labelFocusRequester ||
                linkActionFocusRequester != other.linkActionFocusRequester ||
                linkActionTextContentDescription != other.linkActionTextContentDescription)
    }

    /**
     * Hashes exactly the properties that equals compares, so equal instances give equal hashes;
     * Objects.hash accepts the null values.
     */
    override fun hashCode(): Int = Objects.hash(
        additionalInfoContentDescription,
        additionalInfoFocusRequester,
        descriptionContentDescription,
        descriptionFocusRequester,
        labelContentDescription,
        labelFocusRequester,
        linkActionFocusRequester,
        linkActionTextContentDescription
    )

    /**
     * The printed prefix is ItemHighlightAccessibility, not the class name, so log output shows
     * that label.
     */
    override fun toString(): String =
        "ItemHighlightAccessibility(" +
                "additionalInfoContentDescription=$additionalInfoContentDescription, " +
                "additionalInfoFocusRequester=$additionalInfoFocusRequester, " +
                "descriptionContentDescription=$descriptionContentDescription, " +
                "descriptionFocusRequester=$descriptionFocusRequester, " +
                "labelContentDescription=$labelContentDescription, " +
                "labelFocusRequester=$labelFocusRequester, " +
                "linkActionFocusRequester=$linkActionFocusRequester, " +
                "linkActionTextContentDescription=$linkActionTextContentDescription" +
                ")"
}
