/*
 * Suspends while emitting the given view state into mutableUiState.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

private suspend fun PolandSolmeTraMainViewModel.emitRepaymentState(state: PolandSolmeTraMainViewState) {
    mutableUiState.emit(state)
}
