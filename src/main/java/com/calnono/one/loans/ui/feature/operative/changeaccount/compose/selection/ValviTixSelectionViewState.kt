/*
 * Immutable screen state holding the loan, the loan list, the chosen and valid accounts, and a
 * selection error flag; every default is null, empty or false.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.selection

import app.loan2.LoanOperativeModel
import loan.model.LoanAccountModel

data class ValviTixSelectionViewState(
    val loanModel: LoanOperativeModel? = null,
    val loans: List<LoanOperativeModel> = emptyList(),
    val isSelectOptionErrorVisible: Boolean = false,
    val selectedAccount: LoanAccountModel? = null,
    val validAccounts: List<LoanAccountModel> = emptyList()
)
