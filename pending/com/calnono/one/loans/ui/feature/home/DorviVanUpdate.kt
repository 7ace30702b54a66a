/*
 * When invoked with a home-options result, pushes the options into the view model's navigation
 * options and then into its options state.
 */
package com.calnono.one.loans.ui.feature.home

import com.calnono.one.loans.domain.usecase.home.GetLoanHomeOptionsUseCase
import loan.model.LoanModel

internal class DorviVanUpdate(private val loan: LoanModel, private val model: LoansHomeViewModel) :
    suspend (GetLoanHomeOptionsUseCase.OkOutput) -> Unit {

    // Options are applied only while the loan they were requested for is still selected.
    private fun onOptions(output: GetLoanHomeOptionsUseCase.OkOutput) {
        if (loan == LoansHomeViewModel.getSelectedLoan(model)) {
            LoansHomeViewModel.setNavigationOptionsFor(model, output.homeOptions)
            // Navigation options are set before the new OptionState is published, pairing dorviVan
            // with the same homeOptions.
            LoansHomeViewModel.getOptionsState(model).setValue(
                LoansHomeViewModel.OptionState(output.dorviVan, output.homeOptions)
            )
        }
    }

    override suspend fun invoke(output: GetLoanHomeOptionsUseCase.OkOutput) = onOptions(output)
}
