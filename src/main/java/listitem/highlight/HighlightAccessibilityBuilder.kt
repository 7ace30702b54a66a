package listitem.highlight

import androidx.compose.ui.focus.FocusRequester

/**
 *
 *  @param source The [HighlightAccessibility] used to initialize the builder.
 *
 */
class HighlightAccessibilityBuilder(source: HighlightAccessibility? = null) {

    /**
     * Each field takes the source value when non-null, else the default. Every default is null, so
     * a null in the source stays null. Build copies the current values each time, so later setters
     * never change objects already built.
     */
    private var additionalInfoContentDescription =
        source?.additionalInfoContentDescription ?: HighlightAccessibilityDefaults.additionalInfoContentDescription
    /**
     * The additional info and description focus requesters have no setters here, so only a source
     * can supply them.
     */
    private var additionalInfoFocusRequester =
        source?.additionalInfoFocusRequester ?: HighlightAccessibilityDefaults.additionalInfoFocusRequester
    private var descriptionContentDescription =
        source?.descriptionContentDescription ?: HighlightAccessibilityDefaults.descriptionContentDescription
    private var descriptionFocusRequester =
        source?.descriptionFocusRequester ?: HighlightAccessibilityDefaults.descriptionFocusRequester
    private var labelContentDescription =
        source?.labelContentDescription ?: HighlightAccessibilityDefaults.labelContentDescription
    private var labelFocusRequester =
        source?.labelFocusRequester ?: HighlightAccessibilityDefaults.labelFocusRequester
    private var linkActionFocusRequester =
        source?.linkActionFocusRequester ?: HighlightAccessibilityDefaults.linkActionFocusRequester
    private var linkActionTextContentDescription =
        source?.linkActionTextContentDescription ?: HighlightAccessibilityDefaults.linkActionTextContentDescription

    /**
     * Sets the string that will be used as the content description for the additional information view.
     *
     * @param value The content description for the additional information view.
     */
    @Suppress("unused")
    fun setAdditionalInfoContentDescription(value: String?) {
        // Passing null drops any description copied from the source, so the visible additional
        // info text is announced instead.
        additionalInfoContentDescription = value
    }

    /**
     * Sets the string that will be used as the content description for the description view.
     *
     * @param value The content description for the description view.
     */
    @Suppress("unused")
    fun setDescriptionContentDescription(value: String?) {
        descriptionContentDescription = value
    }

    /**
     * Sets the string that will be used as the content description for the label view.
     *
     * @param value The content description for the label view.
     */
    @Suppress("unused")
    fun setLabelContentDescription(value: String?) {
        this.labelContentDescription = value
    }

    /**
     * Sets the [FocusRequester] that will be used as the focus gain for the label view.
     *
     * @param value The [FocusRequester] for the label view.
     */
    @Suppress("unused")
    fun setLabelFocusRequester(value: FocusRequester?) {
        // With null, the label gets no focusRequester modifier but is still focusable.
        this.labelFocusRequester = value
    }

    /**
     * Sets the [FocusRequester] that will be used as the focus gain for the link action view.
     *
     * @param value The [FocusRequester] for the link action view.
     */
    @Suppress("unused")
    fun setLinkActionFocusRequester(value: FocusRequester?) {
        this.linkActionFocusRequester = value
    }

    /**
     * Sets the [String] that will be used as the content description for the link action text view.
     *
     * @param value The content description for the link action text view.
     */
    @Suppress("unused")
    fun setLinkActionTextContentDescription(value: String?) {
        // With null, the link announces its own visible text.
        this.linkActionTextContentDescription = value
    }

    /** Constructs a HighlightAccessibility object based on the properties set on this builder.
     *
     * @return An instance of [HighlightAccessibility] with the specified properties.
     */
    fun build(): HighlightAccessibility =
        HighlightAccessibilityImpl(
            additionalInfoContentDescription = additionalInfoContentDescription,
            additionalInfoFocusRequester = additionalInfoFocusRequester,
            descriptionContentDescription = descriptionContentDescription,
            descriptionFocusRequester = descriptionFocusRequester,
            labelContentDescription = labelContentDescription,
            labelFocusRequester = labelFocusRequester,
            linkActionFocusRequester = linkActionFocusRequester,
            linkActionTextContentDescription = linkActionTextContentDescription
        )
}
