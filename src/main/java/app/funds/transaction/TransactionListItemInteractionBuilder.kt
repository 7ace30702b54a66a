/*
 * Builds a TransactionListItemInteraction. Each handler starts from an optional source and falls
 * back to the empty interaction, which means null. build() wraps the current handlers in a new
 * FundsTransactionListItemInteraction.
 */
package app.funds.transaction

class TransactionListItemInteractionBuilder(source: TransactionListItemInteraction? = null) {
  var detailsButtonOnClick: (() -> Unit)? =
    source?.getDetailsButtonOnClick()
      ?: EmptyTransactionListItemInteraction.getDetailsButtonOnClick()

  var onExpandDetailsClicked: ((Boolean) -> Unit)? =
    source?.getOnExpandDetailsClicked()
      ?: EmptyTransactionListItemInteraction.getOnExpandDetailsClicked()

  var transactionListItemOnClick: (() -> Unit)? =
    source?.getTransactionListItemOnClick()
      ?: EmptyTransactionListItemInteraction.getTransactionListItemOnClick()

  /**
   * The handlers are passed in the constructor's positional order. Two of them share the type ()
   * -> Unit, so swapping them would still compile.
   */
  fun build(): TransactionListItemInteraction = FundsTransactionListItemInteraction(
    detailsButtonOnClick,
    onExpandDetailsClicked,
    transactionListItemOnClick
  )
}
