/*
 * Authorizes a BLIK PIN change from a nullable code and emits one result. That result is the
 * repository's answer when a code is present, and a failure otherwise.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import blik2.BlikAuthorizationState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.failure

class ConfirmCheckPinChangeUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<String?, Result<PolandPelmeVoModel, BlikAuthorizationState>>(dispatcherProvider) {

    override fun prepareFlow(input: String?): Flow<Result<PolandPelmeVoModel, BlikAuthorizationState>> =
        flow {
            // A null input never reaches the repository. It is reported as a failure carrying
            // BlikAuthorizationCompleted, so callers receive the same Result type in both cases.
            if (input != null) {
                emit(blikRepository.authorizePin(input))
            } else {
                emit(
                    failure(BlikAuthorizationState.BlikAuthorizationCompleted)
                )
            }
        }
}
