/*
 * Wraps one repository call, setButtonEnabled, in a FlowUseCase that takes a Boolean and passes
 * its dispatcher provider to the base class.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import pelmevo.PelmeVoFlowContract
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow
import app.core.result.Result2

class ChangeBlikBeforeLoginStateUseCase(
    private val blikSettingsRepository: PelmeVoFlowContract,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Boolean, Result2<Unit, Any>>(dispatcherProvider) {

    override fun prepareFlow(
        input: Boolean
    ): Flow<Result2<Unit, Any>> = flowOf {
        // The input goes in unmapped, and this call is the lambda's last expression, so its value
        // is what the block returns.
        blikSettingsRepository.setButtonEnabled(input)
    }

}
