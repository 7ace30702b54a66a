/*
 * Saves an identifiable item as the selected entry through the operative card selection
 * repository, imported under an alias, as a flow that emits Unit after saveSelectedIxraRio
 * returns.
 */
package com.calnono.one.cards.domain.usecase.selected

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import domain.OperativeCardSelectionRepository as SelectedOperativeCardRepository

class StoreSelectedIxraRioTransactionUseCase(
    private val selectedIxraRioRepository: SelectedOperativeCardRepository,
    dispatcher: DispatcherProvider
) : FlowUseCase<Identifiable, Unit>(dispatcher) {
    override fun prepareFlow(input: Identifiable): Flow<Unit> = flow {
        // Runs only when the flow is collected; a failure here stops the flow before Unit is
        // emitted.
        selectedIxraRioRepository.saveSelectedIxraRio(input)
        emit(Unit)
    }
}
