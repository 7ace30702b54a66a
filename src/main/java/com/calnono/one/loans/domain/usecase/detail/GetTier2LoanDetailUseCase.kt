package com.calnono.one.loans.domain.usecase.detail

import app.core.result.getOrNull
import app.loan.model.LoanDetailModel
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loans2.LoansRepository

/**
 * A use case that fetches amortization plan details for a specific loan.
 *
 * @param repository The [LoansRepository] to use for data operations.
 * @param dispatcherProvider The provider for coroutine dispatchers.
 *
 * @see FlowUseCase
 * @see LoansRepository
 * @see DispatcherProvider
 * @see LoanDetailModel
 */
open class GetTier2LoanDetailUseCase(
    private val repository: LoansRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Identifiable, LoanDetailModel?>(dispatcherProvider) {
    /**
     * The flow emits exactly one value, which is null whenever getOrNull yields none, so
     * collectors must treat null as "no detail" rather than wait for an error.
     */
    override fun prepareFlow(input: Identifiable): Flow<LoanDetailModel?> {
        return flow { emit(repository.fetchAmortizationPlan(input).getOrNull()) }
    }
}
