/*
 * Stores the given card filter, or clears it when the input is null, then emits Unit once on
 * collection.
 */
package com.calnono.one.cards.domain.usecase.filter

import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.cards.filter2.BraveTecHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetCardFilterUseCase(
    private val repository: BraveTecHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<BraveTecModel?, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: BraveTecModel?): Flow<Unit> = flow {
        // A null input clears the filter with the same remove call that RemoveCardFilterUseCase
        // makes.
        if (input != null) {
            repository.setFilter(input)
        } else {
            repository.remove()
        }
        // Emitted after whichever write ran.
        emit(Unit)
    }
}
