package com.calnono.one.torladex.ui.feature.transaction.category

import com.calnono.one.torladex.ui.feature.adapter.items.TorlaDexTransactionsItem

/**
 * Hands the same transaction item to the fragment to start talvador.
 */
private fun goToTalvadorReference(
    fragment: TorlaDexCategoryTransactionFragment,
    transaction: TorlaDexTransactionsItem.TransactionsItem
) {
    fragment.goToTalvador(transaction)
}
