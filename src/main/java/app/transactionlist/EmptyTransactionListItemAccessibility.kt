/*
 * Null content descriptions that the accessibility builder falls back to; both flags keep the
 * interface defaults.
 */
package app.transactionlist

object EmptyTransactionListItemAccessibility : TransactionListItemAccessibility {
    override val contentDescription: String? = null
    override val discreteModeContentDescription: String? = null
}
