/*
 * Acts as a TransactionListItemInteraction with all three handlers null.
 * TransactionListItemInteractionBuilder falls back to it when the source or one of its handlers is
 * null.
 */
package app.funds.transaction

object EmptyTransactionListItemInteraction : TransactionListItemInteraction {
  private val detailsButtonOnClick: (() -> Unit)? = null

  private val onExpandDetailsClicked: ((Boolean) -> Unit)? = null

  private val transactionListItemOnClick: (() -> Unit)? = null

  override fun getTransactionListItemOnClick(): (() -> Unit)? = transactionListItemOnClick

  override fun getDetailsButtonOnClick(): (() -> Unit)? = detailsButtonOnClick

  override fun getOnExpandDetailsClicked(): ((Boolean) -> Unit)? = onExpandDetailsClicked
}
