/*
 * Stores a list of Identifiable items through RelatedTransactionsRepository.set inside a one-shot
 * flow that emits a single Unit once the call returns.
 */
package com.calnono.one.accounts.domain.usecase.relatedtransactiondetail

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.contract.RelatedTransactionsRepository

class SetRelatedAccountTransactionsUseCase(
    private val repository: RelatedTransactionsRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<List<Identifiable>, Unit>(
    dispatcherProvider = dispatcherProvider
) {

    override fun prepareFlow(input: List<Identifiable>): Flow<Unit> {
        // The flow is cold, so set runs again on each collection and never runs if nobody
        // collects.
        return flow {
            repository.set(input)
            emit(Unit)
        }
    }

}
