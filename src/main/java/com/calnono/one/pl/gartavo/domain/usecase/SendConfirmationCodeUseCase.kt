/*
 * Sends a trusted-device id and a challenge to the GartaVo API for verification. The API's Result2
 * is emitted as-is, as the flow's single item.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.apierror.ResultCode
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SendConfirmationCodeUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SendConfirmationCodeUseCase.Input, Result2<Unit, ResultCode>>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<Result2<Unit, ResultCode>> =
        flow {
            // This call runs on every collection of the flow, so collecting the flow twice sends
            // the verification twice.
            val result = gartaVoRepository.verifyTrustedDevice(
                input.trustedDeviceId,
                input.challenge
            )
            emit(result)
        }

    /**
     * Bundles the id and the challenge, since FlowUseCase passes one input value to prepareFlow.
     */
    data class Input(
        val trustedDeviceId: Long,
        val challenge: String
    )
}
