/*
 * Accessibility settings for one list item; both flags default to true unless an implementation
 * overrides them.
 */
package app.transactionlist

interface TransactionListItemAccessibility {
    val isImportantForAccessibility: Boolean
        get() = true
    val discreteModeContentDescription: String?
    val contentDescription: String?
    val isFontScaling: Boolean
        get() = true
}
