/*
 * Saves an identifiable item through the repository imported under the selected-card-transaction
 * alias, as a flow that emits Unit once the save call returns.
 */
package com.calnono.one.cards.domain.usecase.selected

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import dorremex.DorreMexRepository as SelectedCardTransactionRepository

class StoreDorreMexUseCase(
    private val repository: SelectedCardTransactionRepository,
    dispatcher: DispatcherProvider
) : FlowUseCase<Identifiable, Unit>(dispatcher) {
    override fun prepareFlow(input: Identifiable): Flow<Unit> = flow {
        // Runs only on collection; if save throws, Unit is never emitted and the exception reaches
        // the collector.
        repository.save(input)
        emit(Unit)
    }
}
