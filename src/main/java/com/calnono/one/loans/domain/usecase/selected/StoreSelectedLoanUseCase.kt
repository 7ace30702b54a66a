/*
 * Saves a LoanModel through SelectedLoanRepository inside a flow, then emits Unit to report that
 * the save finished.
 */
package com.calnono.one.loans.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import loan.SelectedLoanRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.model.LoanModel

class StoreSelectedLoanUseCase(
    val repository: SelectedLoanRepository,
    dispatcher: DispatcherProvider
) : FlowUseCase<LoanModel, Unit>(dispatcher) {
    override fun prepareFlow(input: LoanModel): Flow<Unit> = flow {
        repository.save(input)
        // Emitted only after save returns. If save throws, the flow fails without emitting.
        emit(Unit)
    }
}
