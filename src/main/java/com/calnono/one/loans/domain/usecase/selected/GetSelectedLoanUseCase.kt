/*
 * Exposes the repository's current filter loan as a single-value flow that runs through the
 * dispatcher-aware FlowUseCase base.
 */
package com.calnono.one.loans.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.model.LoanModel
import loans2.LoansRepository

class GetSelectedLoanUseCase(
    val repository: LoansRepository,
    dispatcher: DispatcherProvider
) : FlowUseCase<Unit, LoanModel>(dispatcher) {
    /**
     * The flow is cold. getFilter() runs on each collection, not when prepareFlow is called.
     */
    override fun prepareFlow(input: Unit): Flow<LoanModel> = flow {
        emit(repository.getFilter())
    }
}
