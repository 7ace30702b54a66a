/*
 * Writes a LoanTransactionModel into the repository through a flow and signals success with a
 * single Unit. The FlowUseCase base receives the dispatcher provider.
 */
package com.calnono.one.loans.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import model.contract.ContractK as SelectedLoanTransactionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.model2.LoanTransactionModel

class StoreSelectedLoanTransactionUseCase(
    val repository: SelectedLoanTransactionRepository,
    dispatcher: DispatcherProvider
) : FlowUseCase<LoanTransactionModel, Unit>(dispatcher) {
    override fun prepareFlow(input: LoanTransactionModel): Flow<Unit> = flow {
        repository.add(input)
        // Unit is emitted only after add returns. If add throws, collectors see the exception and
        // get no value.
        emit(Unit)
    }
}
