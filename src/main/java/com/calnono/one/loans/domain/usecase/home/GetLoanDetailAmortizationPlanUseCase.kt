/*
 * Fetches the loan settings for the given identifiable and emits them as a
 * LoanDetailAmortizationPlanModel, or null when the repository result is not a success.
 */
package com.calnono.one.loans.domain.usecase.home

import app.core.result.getOrNull
import app.loan.LoanDetailAmortizationPlanModel
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import loans2.LoansRepository

class GetLoanDetailAmortizationPlanUseCase(
    val loansRepository: LoansRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Identifiable, LoanDetailAmortizationPlanModel?>(dispatcherProvider) {

    override fun prepareFlow(input: Identifiable) = flow {
        // getOrNull turns a failed result into a null emission instead of a failed flow, so
        // callers must handle null.
        emit(loansRepository.fetchLoanSettings(loan = input).getOrNull())
    }
}
