/*
 * Copies the five descriptions from a source, or from EmptyAccordionAccessibility when there is
 * none, lets callers replace the two chevron descriptions, and build() returns a new
 * AccordionAccessibilityValue. The defaults functions call it with no source, so every default
 * accordion accessibility has all five fields null.
 */
package faqs

public class AccordionAccessibilityBuilder internal constructor(
    source: AccordionAccessibility? = null,
) {
    /**
     * A null in the source falls back to the empty object's null, so the copy matches the source
     * field for field.
     */
    private var chevronFoldedContentDescription =
        source?.chevronFoldedContentDescription
            ?: EmptyAccordionAccessibility.chevronFoldedContentDescription

    private var chevronUnfoldedContentDescription =
        source?.chevronUnfoldedContentDescription
            ?: EmptyAccordionAccessibility.chevronUnfoldedContentDescription

    private var contentContentDescription =
        source?.contentContentDescription
            ?: EmptyAccordionAccessibility.contentContentDescription

    private var customCounterContentDescription =
        source?.customCounterContentDescription
            ?: EmptyAccordionAccessibility.customCounterContentDescription

    private var customLabelContentDescription =
        source?.customLabelContentDescription
            ?: EmptyAccordionAccessibility.customLabelContentDescription

    public fun build(): AccordionAccessibility {
        // Named arguments keep each value on its own parameter, even though the constructor lists
        // content before counter.
        return AccordionAccessibilityValue(
            chevronFoldedContentDescription = chevronFoldedContentDescription,
            chevronUnfoldedContentDescription = chevronUnfoldedContentDescription,
            customCounterContentDescription = customCounterContentDescription,
            contentContentDescription = contentContentDescription,
            customLabelContentDescription = customLabelContentDescription,
        )
    }

    /**
     * Null is accepted and clears the description.
     */
    public fun setChevronFoldedContentDescription(chevronFoldedContentDescription: String?) {
        this.chevronFoldedContentDescription = chevronFoldedContentDescription
    }

    public fun setChevronUnfoldedContentDescription(chevronUnfoldedContentDescription: String?) {
        this.chevronUnfoldedContentDescription = chevronUnfoldedContentDescription
    }
}
