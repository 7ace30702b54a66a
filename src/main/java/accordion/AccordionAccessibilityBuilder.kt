package accordion

/**
 * Builder for [AccordionAccessibility].
 *
 * @property allowMoveFocus Whether moving the focus is allowed.
 * @property chevronFoldedContentDescription The content description for the chevron in the
 * folded state.
 * @property chevronUnfoldedContentDescription The content description for the chevron in the
 * unfolded state.
 * @property contentContentDescription The content description for the content of the accordion.
 * @property customCounterContentDescription The content description for the custom counter.
 * @property customLabelContentDescription The content description for the custom label.
 */
public class AccordionAccessibilityBuilder internal constructor(
    source: AccordionAccessibility? = null,
) {
    /**
     * Each field starts from source when one is given. A null field in source falls back to the
     * default value.
     */
    private var allowMoveFocus: Boolean =
        source?.allowMoveFocus ?: AccordionAccessibilityDefault.allowMoveFocus
    private var chevronFoldedContentDescription: String? =
        source?.chevronFoldedContentDescription ?: AccordionAccessibilityDefault.chevronFoldedContentDescription
    private var chevronUnfoldedContentDescription: String? =
        source?.chevronUnfoldedContentDescription ?: AccordionAccessibilityDefault.chevronUnfoldedContentDescription
    private var contentContentDescription: String? =
        source?.contentContentDescription ?: AccordionAccessibilityDefault.contentContentDescription
    private var customCounterContentDescription: String? =
        source?.customCounterContentDescription ?: AccordionAccessibilityDefault.customCounterContentDescription
    private var customLabelContentDescription: String? =
        source?.customLabelContentDescription ?: AccordionAccessibilityDefault.customLabelContentDescription

    /**
     * Setters accept null, and build passes null through unchanged.
     */
    public fun setChevronFoldedContentDescription(description: String?) {
        this.chevronFoldedContentDescription = description
    }

    public fun setChevronUnfoldedContentDescription(description: String?) {
        this.chevronUnfoldedContentDescription = description
    }

    public fun setContentContentDescription(description: String?) {
        this.contentContentDescription = description
    }

    public fun setCustomCounterContentDescription(description: String?) {
        this.customCounterContentDescription = description
    }

    public fun setCustomLabelContentDescription(description: String?) {
        this.customLabelContentDescription = description
    }

    /**
     * Builds the [AccordionAccessibility] using given parameters or
     * default parameter defined in [AccordionAccessibilityDefault].
     */
    public fun build(): AccordionAccessibility =
        AccordionAccessibilityImpl(
            allowMoveFocus = allowMoveFocus,
            chevronFoldedContentDescription = chevronFoldedContentDescription,
            chevronUnfoldedContentDescription = chevronUnfoldedContentDescription,
            contentContentDescription = contentContentDescription,
            customCounterContentDescription = customCounterContentDescription,
            customLabelContentDescription = customLabelContentDescription,
        )
}
