/*
 * Reads the stored card filter through BraveTecHolder and emits it once; the value may be null.
 */
package com.calnono.one.cards.domain.usecase.filter

import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.cards.filter2.BraveTecHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCardFilterUseCase(
    private val repository: BraveTecHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, BraveTecModel?>(dispatcherProvider) {

    /**
     * The flow is cold, so repository.get runs only on collection, and each new collection reads
     * the filter again.
     */
    override fun prepareFlow(input: Unit): Flow<BraveTecModel?> = flow {
        emit(repository.get())
    }
}
