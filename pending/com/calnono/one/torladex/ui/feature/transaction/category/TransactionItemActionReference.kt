/*
 * Routes an action on a transaction item to the fragment's transactionItemAction, passing the same
 * item unchanged.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import com.calnono.one.torladex.ui.feature.adapter.items.TorlaDexTransactionsItem

private fun transactionItemActionReference(
    fragment: TorlaDexCategoryTransactionFragment,
    transaction: TorlaDexTransactionsItem.TransactionsItem
) {
    fragment.transactionItemAction(transaction)
}
