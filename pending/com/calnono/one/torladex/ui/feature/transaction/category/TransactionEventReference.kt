/*
 * Passes a category-transaction view model Event straight to the fragment's renderTorlaDexEvent.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

private suspend fun transactionEventReference(
    fragment: TorlaDexCategoryTransactionFragment,
    event: TorlaDexCategoryTransactionViewModel.Event
) {
    fragment.renderTorlaDexEvent(event)
}
