/*
 * Common contract for the transaction detail rows.
 */
package app.accounttransaction.items

/**
 * Sealed, so all implementations sit in this module and package, and a when over it can be
 * exhaustive.
 */
sealed interface AccountTransactionItem {
    val title: String
    val shareTitle: String?
}
