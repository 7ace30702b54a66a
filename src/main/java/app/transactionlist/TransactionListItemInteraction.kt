package app.transactionlist

/**
 * A definition of the interaction styles assigned to the Transaction List Item
 * view.
 */
interface TransactionListItemInteraction {
    /**
     * A lambda function to invoke when the transaction list item has been clicked.
     */
    val transactionListItemOnClick: (() -> Unit)?

    /**
     * A lambda function to invoke when the action link has been clicked.
     */
    val actionLinkOnClick: (() -> Unit)?

}
