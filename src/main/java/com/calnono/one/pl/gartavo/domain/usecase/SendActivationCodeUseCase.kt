/*
 * Asks the GartaVo API to check a trusted device against a challenge. The API's Result2 is emitted
 * unchanged as the only item of the flow.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.apierror.ResultCode
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendActivationCodeUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SendActivationCodeUseCase.Input, Result2<Unit, ResultCode>>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<Result2<Unit, ResultCode>> =
        flow {
            val result = gartaVoRepository.checkTrustedDevice(
                input.trustedDeviceId,
                input.challenge
            )
            // The result is passed on without being rewrapped because its type already matches the
            // use case's output.
            emit(result)
        }

    /**
     * Puts the device id and the challenge into one value, because prepareFlow takes a single
     * input.
     */
    data class Input(
        val trustedDeviceId: Long,
        val challenge: String
    )
}
