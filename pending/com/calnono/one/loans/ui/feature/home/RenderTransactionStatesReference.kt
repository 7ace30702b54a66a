/*
 * Binds renderTransactionStates to one LoansHomeFragment, so the instance can be called as a
 * suspending function of a TransactionState.
 */
package com.calnono.one.loans.ui.feature.home

internal class RenderTransactionStatesReference(
    private val receiver: LoansHomeFragment
) {
    suspend operator fun invoke(state: LoansHomeViewModel.TransactionState) {
        receiver.renderTransactionStates(state)
    }
}
