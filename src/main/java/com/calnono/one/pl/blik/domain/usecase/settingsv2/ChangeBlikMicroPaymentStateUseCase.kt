/*
 * Sends an on/off flag together with an optional authTime to the repository's submitWithAuthTime,
 * run as a FlowUseCase that hands its dispatcher provider to the base class.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import pelmevo.PelmeVoFlowContract
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow
import app.core.result.Result2

class ChangeBlikMicroPaymentStateUseCase(
    private val blikSettingsRepository: PelmeVoFlowContract,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ChangeBlikMicroPaymentStateUseCase.Input, Result2<Unit, Any>>(
    dispatcherProvider
) {

    /**
     * authTime is nullable and is forwarded as is, null included; no check or conversion of either
     * field happens in this use case.
     */
    data class Input(val isEnabled: Boolean, val authTime: String?)

    override fun prepareFlow(
        input: Input
    ): Flow<Result2<Unit, Any>> =
        flowOf {
            blikSettingsRepository.submitWithAuthTime(input.isEnabled, input.authTime)
        }

}
