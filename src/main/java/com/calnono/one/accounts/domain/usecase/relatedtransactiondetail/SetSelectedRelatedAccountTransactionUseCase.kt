/*
 * Records one selected Identifiable through RelatedTransactionsRepository.add, wrapped in a cold
 * flow that emits a single Unit after the call.
 */
package com.calnono.one.accounts.domain.usecase.relatedtransactiondetail

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.contract.RelatedTransactionsRepository

class SetSelectedRelatedAccountTransactionUseCase(
    private val repository: RelatedTransactionsRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Identifiable, Unit>(
    dispatcherProvider = dispatcherProvider
) {

    override fun prepareFlow(input: Identifiable): Flow<Unit> {
        // Nothing reaches the repository until the flow is collected, and each further collection
        // calls add again with the same input.
        return flow {
            repository.add(input)
            // Emitted only after add returns; if it throws, the collector gets the error
            // and no Unit.
            emit(Unit)
        }
    }

}
