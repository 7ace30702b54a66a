/*
 * Mutable builder seeded from an optional source, changed through setters, then turned by build
 * into an immutable value. Each field takes the source's value, or the empty object's when the
 * source or its value is null.
 */
package app.transactionlist

class TransactionListItemAccessibilityBuilder(
    source: TransactionListItemAccessibility? = null
) {
    private var contentDescription: String?
    private var discreteModeContentDescription: String?
    private var fontScaling: Boolean
    private var importantForAccessibility: Boolean

    /**
     * Example: with no source, both descriptions start null and both flags start true, from the
     * interface defaults the empty object inherits.
     */
    init {
        contentDescription = source?.contentDescription ?: EmptyTransactionListItemAccessibility
            .contentDescription
        discreteModeContentDescription = source?.discreteModeContentDescription
            ?: EmptyTransactionListItemAccessibility.discreteModeContentDescription
        fontScaling = source?.isFontScaling ?: EmptyTransactionListItemAccessibility
            .isFontScaling
        importantForAccessibility = source?.isImportantForAccessibility
            ?: EmptyTransactionListItemAccessibility.isImportantForAccessibility
    }

    /**
     * Each call creates a new instance from the current fields, so later setter calls do not
     * change values already built.
     */
    fun build(): TransactionListItemAccessibility =
        TransactionListItemAccessibilityImpl(
            contentDescription,
            discreteModeContentDescription,
            fontScaling,
            importantForAccessibility
        )

    fun setContentDescription(contentDescription: String?) {
        this.contentDescription = contentDescription
    }

    fun setFontScaling(fontScaling: Boolean) {
        this.fontScaling = fontScaling
    }

    fun setImportantForAccessibility(importantForAccessibility: Boolean) {
        this.importantForAccessibility = importantForAccessibility
    }
}
