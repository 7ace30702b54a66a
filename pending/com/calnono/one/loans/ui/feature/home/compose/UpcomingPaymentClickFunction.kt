/*
 * Two-argument callback that passes a loan number and an amortization-plan instalment to the view
 * model's onUpcomingPaymentClick.
 */
package com.calnono.one.loans.ui.feature.home.compose

import amortization.LoanAmortizationPlanInstalmentModel

private class UpcomingPaymentClickFunction(
    private val receiver: LoansHomeComposeViewModel,
) : Function2<String, LoanAmortizationPlanInstalmentModel, Unit> {
    fun onUpcomingPaymentClick(
        loanNumber: String,
        upcomingPaymentInstalment: LoanAmortizationPlanInstalmentModel,
    ) {
        receiver.onUpcomingPaymentClick(loanNumber, upcomingPaymentInstalment)
    }

    /**
     * p1 is the loan number and p2 the instalment, and their order is kept as they are passed on.
     */
    override fun invoke(p1: String, p2: LoanAmortizationPlanInstalmentModel) {
        onUpcomingPaymentClick(p1, p2)
    }
}
