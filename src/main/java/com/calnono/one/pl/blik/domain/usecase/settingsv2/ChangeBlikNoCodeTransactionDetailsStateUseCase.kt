/*
 * Forwards a Boolean to setSubmitEnabled through a FlowUseCase; unlike the two other setters, its
 * failure type is Unit rather than Any.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import pelmevo.PelmeVoFlowContract
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow
import app.core.result.Result2

class ChangeBlikNoCodeTransactionDetailsStateUseCase(
    private val settingsRepository: PelmeVoFlowContract,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Boolean, Result2<Unit, Unit>>(dispatcherProvider) {

    override fun prepareFlow(
        input: Boolean
    ): Flow<Result2<Unit, Unit>> = flowOf {
        // The input is passed unchanged, and the class holds no state between runs beyond its
        // repository.
        settingsRepository.setSubmitEnabled(input)
    }

}
