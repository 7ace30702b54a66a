package app.transaction.header

/**
 * Each property starts from the value in from, or from EmptyAccessibility when from is null.
 * EmptyAccessibility does not override labelFontScaling, so without from that flag is true and
 * every other flag is false. A null description in from falls back to EmptyAccessibility, which is
 * also null, so the copy still matches. build() copies the current values into a new
 * AccessibilityState, so setting properties afterwards does not change instances that were already
 * built.
 */
@Suppress("TooManyFunctions")
class TransactionSectionHeaderAccessibilityBuilder(
    from: TransactionSectionHeaderAccessibility? = null,
) {
    /**
     * Represents if font-scaling should be applied to the title/label of the section.
     *   true by default
     */
    var labelFontScaling: Boolean = from?.labelFontScaling ?: EmptyAccessibility.labelFontScaling

    /**
     * Represents if accessibility features should be applied to the header
     */
    var importantForAccessibility: Boolean = from?.importantForAccessibility
        ?: EmptyAccessibility.importantForAccessibility

    /**
     * Provides access to the accessibilityContentDescription Chip. Null by default
     */
    var contentDescriptionChip: String? = from?.contentDescriptionChip
        ?: EmptyAccessibility.contentDescriptionChip

    /**
     * Represents a content description for chevron if defined
     */
    var contentDescriptionChevron: String? = from?.contentDescriptionChevron
        ?: EmptyAccessibility.contentDescriptionChevron

    /**
     * Provides access to the chipFontScaling. False by default
     */
    var chipFontScaling: Boolean = from?.chipFontScaling ?: EmptyAccessibility.chipFontScaling

    /**
     * Represents a content description for first action to add to the header if defined
     */
    var contentDescriptionAction1: String? = from?.contentDescriptionAction1
        ?: EmptyAccessibility.contentDescriptionAction1

    /**
     * Represents a content description for second action to add to the header if defined
     */
    var contentDescriptionAction2: String? = from?.contentDescriptionAction2
        ?: EmptyAccessibility.contentDescriptionAction2

    /**
     * Represents a content description for third action to add to the header if defined
     */
    var contentDescriptionAction3: String? = from?.contentDescriptionAction3
        ?: EmptyAccessibility.contentDescriptionAction3

    /**
     * Provides access to the actionLinksFontScaling. False by default
     */
    var actionLinksFontScaling: Boolean = from?.actionLinksFontScaling
        ?: EmptyAccessibility.actionLinksFontScaling

    /**
     * Represents additional information for Transaction Section header accessibility as a whole
     */
    var contentDescription: String? = from?.contentDescription
        ?: EmptyAccessibility.contentDescription

    /**
     * Retrieves the TransactionSectionHeaderAccessibility using the data from the Builder
     */
    fun build(): TransactionSectionHeaderAccessibility =
        AccessibilityState(
            actionLinksFontScaling = actionLinksFontScaling,
            chipFontScaling = chipFontScaling,
            contentDescription = contentDescription,
            contentDescriptionAction1 = contentDescriptionAction1,
            contentDescriptionAction2 = contentDescriptionAction2,
            contentDescriptionAction3 = contentDescriptionAction3,
            contentDescriptionChevron = contentDescriptionChevron,
            contentDescriptionChip = contentDescriptionChip,
            importantForAccessibility = importantForAccessibility,
            labelFontScaling = labelFontScaling,
        )
}
