/*
 * Fetches the PelmeVo model from BlikPelmeVoGateway and emits the gateway Result unchanged, with a
 * PaymentStatus as its failure type, taking no input.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikPelmeVoGateway
import app.core.result.Result2 as Result
import blik2.PaymentStatus2 as PaymentStatus
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ConfirmBlikMicroPaymentChangeUseCase(
    private val blikSettingsRepository: BlikPelmeVoGateway,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result<PolandPelmeVoModel, PaymentStatus>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result<PolandPelmeVoModel, PaymentStatus>> =
        flow {
            // The input is Unit, so the call sends no request data, and each collection of this
            // cold flow makes a new fetchPelmeVo call.
            emit(
                blikSettingsRepository.fetchPelmeVo(),
            )
        }
}
