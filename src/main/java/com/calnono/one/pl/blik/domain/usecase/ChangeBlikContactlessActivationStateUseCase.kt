/*
 * Switches the contactless state through PelmeVoStateSource and emits the call's result once: true
 * calls loadPelmeVoStatus, false calls refreshPelmeVo.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.core.result.Result2
import app.sca2.PelmeVoStateSource
import blik.result.AliasError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangeBlikContactlessActivationStateUseCase(
    private val blikContactlessStateRepository: PelmeVoStateSource,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Boolean, Result2<Unit, AliasError>>(
    dispatcherProvider
) {
    /**
     * The call runs inside the flow builder, so nothing happens until the flow is collected, and
     * each collection repeats it.
     */
    override fun prepareFlow(input: Boolean): Flow<Result2<Unit, AliasError>> = flow {
        val result: Result2<Unit, AliasError> =
            if (input) {
                blikContactlessStateRepository.loadPelmeVoStatus()
            } else {
                blikContactlessStateRepository.refreshPelmeVo()
            }
        emit(result)
    }

}
