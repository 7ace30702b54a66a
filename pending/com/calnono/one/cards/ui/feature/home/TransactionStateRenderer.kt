/*
 * Wraps the fragment's transaction rendering as a suspending function that forwards each
 * TransactionState to renderTransactionState unchanged.
 */
package com.calnono.one.cards.ui.feature.home

private class TransactionStateRenderer(
    private val fragment: CardsHomeFragment
) : suspend (CardsHomeViewModel.TransactionState) -> Unit {
    override suspend fun invoke(viewState: CardsHomeViewModel.TransactionState) {
        fragment.renderTransactionState(viewState)
    }
}
