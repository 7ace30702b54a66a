/*
 * Events carrying the loan chosen on a selection screen, which may be null.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose

import app.loan2.LoanOperativeModel

internal sealed class SelectionEvent {
    data class LoanSelected(val loanModel: LoanOperativeModel?) : SelectionEvent()
    data class ContinueClicked(val loanModel: LoanOperativeModel?) : SelectionEvent()
}
