/*
 * Defines the user actions the loans home screen can raise: five singleton tooltip and info
 * actions, plus an account-sharing action and a status-tooltip action that each carry data.
 */
package com.calnono.one.loans.ui.feature.home.compose

import loan.model.StatusType

sealed interface LoansHomeAction {
    data object OnRepaidAmountTooltipAction : LoansHomeAction
    data object OnTotalRepaymentTooltipAction : LoansHomeAction
    data object OnMonthlyRepaymentTooltipAction : LoansHomeAction
    data object OnBalanceInfoAction : LoansHomeAction
    data object OnHiddenTagAction : LoansHomeAction
    data class OnShareAccountAction(val account: String) : LoansHomeAction
    data class OnStatusTooltipAction(val status: StatusType, val needCheck: Boolean) :
        LoansHomeAction
}
