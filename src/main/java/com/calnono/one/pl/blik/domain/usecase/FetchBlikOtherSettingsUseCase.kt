/*
 * Streams the BLIK other-settings model from the settings gateway with no customer-context switch,
 * unlike the other use cases here. The gateway result is emitted again, with a value as success
 * and a PaymentStatus2 as failure.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikPelmeVoGateway
import blik2.BlikOtherSettingsModel
import blik2.PaymentStatus2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success

internal class FetchBlikOtherSettingsUseCase(
    private val blikSettingsRepository: BlikPelmeVoGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<BlikOtherSettingsModel, PaymentStatus2>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<BlikOtherSettingsModel, PaymentStatus2>> =
        flow {
            // The flow builder is cold, so fetchOapStatus runs again each time the returned flow
            // is collected.
            blikSettingsRepository.fetchOapStatus().onSuccess {
                emit(success(it))
            }.onFailure {
                emit(failure(it))
            }
        }
}
