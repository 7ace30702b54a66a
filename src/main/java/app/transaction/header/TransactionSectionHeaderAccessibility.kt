package app.transaction.header

/**
 * Represents the configurable options of the accessibility behavior of [TransactionSectionHeader]
 *
 * @see TransactionSectionHeader
 */
interface TransactionSectionHeaderAccessibility {

    /**
     * Represents if font-scaling should be applied to the title/label of the section.
     *   true by default
     */
    val labelFontScaling: Boolean get() = true

    /**
     * Represents if accessibility features should be applied to the header
     */
    val importantForAccessibility: Boolean

    /**
     * Provides access to the accessibilityContentDescription Chip. Null by default
     */
    val contentDescriptionChip: String?

    /**
     * Represents a content description for chevron if defined
     */
    val contentDescriptionChevron: String?

    /**
     * Provides access to the chipFontScaling. False by default
     */
    val chipFontScaling: Boolean

    /**
     * Represents a content description for first action to add to the header if defined
     */
    val contentDescriptionAction1: String?

    /**
     * Represents a content description for second action to add to the header if defined
     */
    val contentDescriptionAction2: String?

    /**
     * Represents a content description for third action to add to the header if defined
     */
    val contentDescriptionAction3: String?

    /**
     * Provides access to the actionLinksFontScaling. False by default
     */
    val actionLinksFontScaling: Boolean

    /**
     * Retrieves the content description of a specific action based on the provided [index].
     *
     * @param index The zero-based index of the action. Valid values are 0, 1, and 2. Any other value is invalid.
     *
     * @return The content description of the action.
     *
     * @see [contentDescriptionAction1], [contentDescriptionAction2], [contentDescriptionAction3]
     */
    fun getContentDescriptionAction(index: Int): String? = when (index) {
        // Zero-based, so getContentDescriptionAction(0) reads contentDescriptionAction1 and
        // getContentDescriptionAction(2) reads contentDescriptionAction3.
        0 -> contentDescriptionAction1
        1 -> contentDescriptionAction2
        // An index below 0 or above 2 returns null, the same as an action with no description, so
        // callers cannot tell the two cases apart. getOnClick uses the same 0..2 mapping, so one
        // index selects both an action's description and its click handler.
        2 -> contentDescriptionAction3
        else -> null
    }

    /**
     * Represents additional information for Transaction Section header accessibility as a whole
     */
    val contentDescription: String?
}
