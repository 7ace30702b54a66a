/*
 * Takes both click handlers from a source or from DefaultInteraction, lets the item click be
 * replaced, and build wraps the current pair in InteractionData.
 */
package app.transactionlist

/**
 * Provides methods for building a [TransactionListItemInteraction] object, see
 * TransactionListItemInteraction documentation for property descriptions.
 */
class InteractionBuilder(source: TransactionListItemInteraction? = null) {
    private var transactionListItemOnClick = source?.transactionListItemOnClick ?:
        DefaultInteraction.transactionListItemOnClick
    private var actionLinkOnClick = source?.actionLinkOnClick ?:
        DefaultInteraction.actionLinkOnClick

    /**
     * Arguments are positional and share one type, so swapping them still compiles but exchanges
     * the two handlers.
     */
    fun build(): TransactionListItemInteraction = InteractionData(
        actionLinkOnClick,
        transactionListItemOnClick,
    )

    fun setTransactionListItemOnClick(transactionListItemOnClick: (() -> Unit)?) {
        this.transactionListItemOnClick = transactionListItemOnClick
    }
}
