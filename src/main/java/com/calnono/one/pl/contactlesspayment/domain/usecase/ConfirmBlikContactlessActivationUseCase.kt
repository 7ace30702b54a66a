/*
 * Passes the PolandPelmeVoModel read from the BLIK contactless state source straight through as a
 * flow. The use case takes no input and adds no logic of its own.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.sca2.PelmeVoStateSource
import blik.result.AliasError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2

class ConfirmBlikContactlessActivationUseCase(
    private val blikContactlessStateRepository: PelmeVoStateSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<PolandPelmeVoModel, AliasError>>(
    dispatcherProvider
) {
    /**
     * Emits polandPelmeVoModel unchanged, once per collection, so both success and AliasError come
     * straight from the state source.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<PolandPelmeVoModel, AliasError>> = flow {
        // The state source is read only when the flow is collected, not when prepareFlow is
        // called.
        emit(blikContactlessStateRepository.getPolandPelmeVoModel())
    }
}
