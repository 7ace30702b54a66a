/*
 * Gathers in one emission the data a loan transaction detail screen needs: the available
 * navigation options, the full transaction list and the repository's selected transaction. These
 * are read one after another inside a cold flow.
 */
package com.calnono.one.loans.domain.usecase.transaction.detail

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loans2.LoansRepository
import loan.model2.LoanTransactionModel
import zl.navigation.categories.NavigationOptionsProvider
import app.core.result.getOrNull

class GetLoanTransactionDetailDataUseCase(
    private val repository: LoansRepository,
    private val loanNavigationProvider: NavigationOptionsProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GetLoanTransactionDetailDataUseCase.OkOutput>(dispatcherProvider) {


    /**
     * The Unit input is unused, and loadTransactions gets null instead of a page. Every value is
     * fetched again each time the flow is collected.
     */
    override fun prepareFlow(input: Unit): Flow<OkOutput> = flow {
        // Get loan navigation options
        val options = loanNavigationProvider.getOptions().filter(NavigationOption::isAvailable)
        // Get loan transaction list
        val result = repository.loadTransactions(null)
        // A failed load is not passed on: getOrNull yields null and the list falls back to empty,
        // so OkOutput is still emitted with the options and selected transaction.
        val loanModels =
            result.getOrNull()?.loanTransactions ?: emptyList()
        // Get the selected loan transaction
        val position = repository.getFilterState()
        // Emit all the data gotten
        emit(
            OkOutput(
                options,
                loanModels,
                position
            )
        )
    }


    data class OkOutput(
        val options: List<NavigationOption>,
        val loanTransactionModelList: List<LoanTransactionModel>,
        val selectedLoanTransactionModel: LoanTransactionModel
    )
}
