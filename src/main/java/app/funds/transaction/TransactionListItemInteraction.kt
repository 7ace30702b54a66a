/*
 * Declares the optional click handlers of a transaction list item, where null means the item has
 * no handler for that action.
 */
package app.funds.transaction

interface TransactionListItemInteraction {
  fun getTransactionListItemOnClick(): (() -> Unit)?

  fun getDetailsButtonOnClick(): (() -> Unit)?

  fun getOnExpandDetailsClicked(): ((Boolean) -> Unit)?
}
