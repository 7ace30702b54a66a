/*
 * Fetches a loan payment schedule as a flow. The string input goes unchanged to
 * LoanRepository.getLoanAccountDetails, and that one result is the flow's only emitted value. The
 * DispatcherProvider is handed to the FlowUseCase base.
 */
package com.calnono.one.pl.loans.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.schedule.LoanPaymentScheduleModel as LoanPaymentSchedule
import app.loan.repository.LoanRepository
import app.core.result.Result2

class GetLoanPaymentScheduleUseCase(
    private val repository: LoanRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<String, Result2<List<LoanPaymentSchedule>?, Any?>>(dispatcherProvider) {
    /**
     * The flow builder is cold, so the repository call runs again on every collection, never when
     * the flow is created.
     */
    override fun prepareFlow(input: String): Flow<Result2<List<LoanPaymentSchedule>?, Any?>> = flow {
        val result = repository
            .getLoanAccountDetails(input)
        emit(result)
    }
}
