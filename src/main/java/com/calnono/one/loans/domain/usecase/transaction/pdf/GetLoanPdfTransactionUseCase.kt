/*
 * Wraps one repository read in a cold flow, so callers of the shared flow use-case base receive
 * the current loan's transaction detail result without passing any input.
 */
package com.calnono.one.loans.domain.usecase.transaction.pdf

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loanresult.LoanTransactionDetailResult
import loans2.LoansRepository
import app.core.result.Result2

class GetLoanPdfTransactionUseCase(
    private val repository: LoansRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<Unit, LoanTransactionDetailResult>>(dispatcherProvider) {

    override fun prepareFlow(inputParams: Unit): Flow<Result2<Unit, LoanTransactionDetailResult>> {
        // The repository call runs only when the flow is collected, and each new collection calls
        // it again and emits exactly one result.
        return flow { emit(repository.getCurrentLoan()) }
    }
}
