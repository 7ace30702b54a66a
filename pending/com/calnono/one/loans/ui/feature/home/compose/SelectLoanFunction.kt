/*
 * Exposes the view model's setSelectedLoan as an Int callback, and the position is forwarded
 * without any range check.
 */
package com.calnono.one.loans.ui.feature.home.compose

private class SelectLoanFunction(
    private val receiver: LoansHomeComposeViewModel,
) : Function1<Int, Unit> {
    fun selectLoan(position: Int) {
        receiver.setSelectedLoan(position)
    }

    override fun invoke(p1: Int) {
        selectLoan(p1)
    }
}
