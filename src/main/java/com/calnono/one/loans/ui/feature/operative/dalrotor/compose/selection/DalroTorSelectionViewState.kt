/*
 * Immutable state for loan selection: an optional loan, a list of loans and an error-visibility
 * flag, which default to null, empty and false.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.selection

import app.loan2.LoanOperativeModel

data class DalroTorSelectionViewState(
    val loanModel: LoanOperativeModel? = null,
    val loans: List<LoanOperativeModel> = emptyList(),
    val isSelectOptionErrorVisible: Boolean = false
)
