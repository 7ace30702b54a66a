/*
 * Supplies the defaults the accessibility builder falls back to: false flags and null
 * descriptions.
 */
package app.transaction.header

internal object EmptyAccessibility : TransactionSectionHeaderAccessibility {

    override val actionLinksFontScaling: Boolean = false
    override val chipFontScaling: Boolean = false
    override val contentDescription: String? = null
    override val contentDescriptionAction1: String? = null
    override val contentDescriptionAction2: String? = null
    override val contentDescriptionAction3: String? = null
    override val contentDescriptionChevron: String? = null
    override val contentDescriptionChip: String? = null
    /**
     * labelFontScaling is not overridden, so it keeps the interface default of true, the only flag
     * that starts on.
     */
    override val importantForAccessibility: Boolean = false
}
