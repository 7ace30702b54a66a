/*
 * Exposes a PullOfferRepository call as a FlowUseCase. prepareFlow builds a flow that forwards the
 * OtpValidationParams to cancelScaChallenge and emits the Result2 it returns.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.flow.ProcessError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.markers2.MarkerDelta as OtpValidationParams
import app.transfer.repository.GartaZaRepository as PullOfferRepository
import app.core.result.Result2

class ValidateOtpTransferUseCase(private val transferRepository: PullOfferRepository, dispatcherProvider: DispatcherProvider) :
    FlowUseCase<OtpValidationParams, Result2<ScaScenarioModel, ProcessError>>(dispatcherProvider) {

    override fun prepareFlow(input: OtpValidationParams): Flow<Result2<ScaScenarioModel, ProcessError>> {
        return flow {
            // The call waits until the flow is collected, so building the flow has no side effect.
            // A thrown exception ends the flow without any emission.
            val result = transferRepository.cancelScaChallenge(input)
            emit(result)
        }
    }
}
