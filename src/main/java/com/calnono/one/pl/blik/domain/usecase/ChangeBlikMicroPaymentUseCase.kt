/*
 * Turns the micro-payment setting on or off by passing the boolean input to setOapEnabled on
 * BlikPelmeVoGateway. The call's Result2 is emitted as the flow's only value, once per collection.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikPelmeVoGateway
import app.core.result.Result2
import blik2.PaymentStatus2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

internal class ChangeBlikMicroPaymentUseCase(
    private val blikSettingsRepository: BlikPelmeVoGateway,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Boolean, Result2<Unit, PaymentStatus2>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: Boolean) = flow {
        blikSettingsRepository.setOapEnabled(input)
            .let { emit(it) }
    }
}
