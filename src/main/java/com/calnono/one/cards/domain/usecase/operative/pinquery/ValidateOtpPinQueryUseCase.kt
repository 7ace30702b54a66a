/*
 * Runs the OTP step of a pin query by handing the OtpScaRequestModel to
 * ScaScenarioProvider.otpScenario and emitting its Result, a ScaScenarioModel or a CardError, as a
 * one-item flow.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import app.card.pin.CardError
import app.core.result.Result2 as Result
import app.operative.ScaScenarioProvider
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValidateOtpPinQueryUseCase(
    private val cardPinQueryRepository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<OtpScaRequestModel, Result<ScaScenarioModel, CardError>>(dispatcherProvider) {

    /**
     * The flow is cold: otpScenario runs only when the flow is collected, once per collection, and
     * any exception it throws reaches the collector.
     */
    override fun prepareFlow(input: OtpScaRequestModel): Flow<Result<ScaScenarioModel, CardError>> =
        flow {
            emit(cardPinQueryRepository.otpScenario(input))
        }
}
