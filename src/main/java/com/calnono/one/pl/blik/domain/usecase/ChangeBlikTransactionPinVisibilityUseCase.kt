/*
 * Sends the Boolean input to setTransactionVisibility on the settings gateway and re-emits the
 * outcome as a single Result2 in a cold flow.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikPelmeVoGateway
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import blik2.ConfirmState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ChangeBlikTransactionPinVisibilityUseCase(
    private val blikSettingsRepository: BlikPelmeVoGateway,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Boolean, Result2<Unit, ConfirmState>>(dispatcherProvider) {
    override fun prepareFlow(input: Boolean): Flow<Result2<Unit, ConfirmState>> =
        flow {
            val result = blikSettingsRepository.setTransactionVisibility(input)
            // Success and Failure are checked in turn and rebuilt with success() or failure(), so
            // the flow emits one value and then completes.
            if (result is Result2.Success) emit(success(result.data))
            if (result is Result2.Failure) emit(failure(result.error))
        }
}
