/*
 * Clears the stored card filter through BraveTecHolder, then emits Unit once, only when collected.
 */
package com.calnono.one.cards.domain.usecase.filter

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.cards.filter2.BraveTecHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoveCardFilterUseCase(
    private val repository: BraveTecHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        repository.remove()
        // Emitted only after remove returns; if remove throws, the exception reaches the collector
        // and nothing is emitted.
        emit(Unit)
    }
}
