/*
 * Fetches the selected loan's details as a flow. The Unit input is ignored,
 * LoanRepository.getLoanList is called, and its result is emitted as the single value. The
 * DispatcherProvider goes to the FlowUseCase base.
 */
package com.calnono.one.pl.loans.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.schedule.LoanSummary as LoanDetails
import app.loan.repository.LoanRepository
import app.core.result.Result2

class GetSelectedLoanDetailsUseCase(
    private val repository: LoanRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<LoanDetails, Any?>>(dispatcherProvider) {
    /**
     * The flow is cold, so each collection triggers a new getLoanList call.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<LoanDetails, Any?>> = flow {
        val result = repository
            .getLoanList()
        emit(result)
    }
}
