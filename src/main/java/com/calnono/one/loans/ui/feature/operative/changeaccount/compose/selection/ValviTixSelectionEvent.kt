/*
 * Actions the selection screen sends to the view model's onEvent, one per user step.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.selection

import loan.model.LoanAccountModel

sealed class ValviTixSelectionEvent {
    data class AccountSelected(val loanAccountModel: LoanAccountModel) : ValviTixSelectionEvent()

    data object ContinueButtonClicked : ValviTixSelectionEvent()
}
