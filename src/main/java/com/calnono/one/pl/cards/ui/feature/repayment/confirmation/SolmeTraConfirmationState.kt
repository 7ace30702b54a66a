/*
 * Screen states for the repayment confirmation: loading, error, loaded summary details, or
 * success, where success carries whether to show the set-automatic-repayment button.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.confirmation

import cards.repayment.model.SolmeTraSummaryModel

sealed interface SolmeTraConfirmationState {
    data object Loading: SolmeTraConfirmationState
    data object Error: SolmeTraConfirmationState
    data class LoadedData(
        val confirmationDetails: SolmeTraSummaryModel
    ): SolmeTraConfirmationState
    data class Success(val showSetAutomaticRepaymentButton: Boolean): SolmeTraConfirmationState
}
