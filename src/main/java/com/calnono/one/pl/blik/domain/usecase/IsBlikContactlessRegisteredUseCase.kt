/*
 * Wraps a single read of PelmeVoStateSource.isEnabled in a cold flow that emits one Boolean and
 * takes no real input.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.sca2.PelmeVoStateSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IsBlikContactlessRegisteredUseCase(
    private val blikContactlessStateRepository: PelmeVoStateSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Boolean> {
        // isEnabled runs inside the flow builder, so the state is read anew on each collection
        // rather than when prepareFlow is called.
        return flow { emit(blikContactlessStateRepository.isEnabled()) }
    }

}
