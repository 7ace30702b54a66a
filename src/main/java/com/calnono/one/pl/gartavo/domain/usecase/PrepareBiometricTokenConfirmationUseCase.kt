/*
 * Produces a flow that first runs the device trust check through GartaVoApi. It then emits the
 * result of getDeviceRegistrationState as the biometric challenge outcome, whether the trust check
 * succeeded or failed.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.apierror.BiometricChallenge
import app.apierror.ResultCode
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2

class PrepareBiometricTokenConfirmationUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<BiometricChallenge, ResultCode>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<BiometricChallenge, ResultCode>> = flow {
        // Both outcomes of the trust check lead to the same registration state request
        when (val deviceTrusted = gartaVoRepository.isDeviceTrusted()) {
            is Result2.Success<Boolean> -> {
                // The Boolean inside deviceTrusted is never read, so a false value also reaches
                // this emit.
                emit(gartaVoRepository.getDeviceRegistrationState())
            }
            is Result2.Failure -> {
                // The trust check's error is not emitted, and the collector only sees the
                // registration state result.
                emit(
                    gartaVoRepository.getDeviceRegistrationState()
                )
            }
        }
    }
}
