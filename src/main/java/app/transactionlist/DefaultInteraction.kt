package app.transactionlist

/**
 * A TransactionListItemInteraction object containing default properties.
 */
object DefaultInteraction : TransactionListItemInteraction {
    /**
     * Null means no click handler; builders fall back to these when no source is given.
     */
    override val transactionListItemOnClick: (() -> Unit)? = null
    override val actionLinkOnClick: (() -> Unit)? = null
}
