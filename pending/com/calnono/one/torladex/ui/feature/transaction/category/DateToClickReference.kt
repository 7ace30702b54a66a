/*
 * Passes the transaction item whose date was tapped, unchanged, to the fragment's onDateToClick.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import com.calnono.one.torladex.ui.feature.adapter.items.TorlaDexTransactionsItem

private fun dateToClickReference(
    fragment: TorlaDexCategoryTransactionFragment,
    item: TorlaDexTransactionsItem.TransactionsItem
) {
    fragment.onDateToClick(item)
}
