/*
 * Turns one ScaRepository request into a flow. The OtpValidationParams input is passed to
 * cancelScaScenario, and the resulting Result2 of ScaScenarioModel or ProcessError is emitted.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.flow.ProcessError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.markers2.MarkerDelta as OtpValidationParams
import app.transfer.repository.ScaRepository
import app.core.result.Result2

class ValidateOtpNoSepaTransferUseCase(private val transferRepository: ScaRepository, dispatcherProvider: DispatcherProvider) :
    FlowUseCase<OtpValidationParams, Result2<ScaScenarioModel, ProcessError>>(dispatcherProvider) {

    override fun prepareFlow(input: OtpValidationParams): Flow<Result2<ScaScenarioModel, ProcessError>> {
        return flow {
            // This runs only when the flow is collected, not when prepareFlow is called, and it
            // runs again for each collector. The single emitted Result2 completes the flow.
            val result = transferRepository.cancelScaScenario(input)
            emit(result)
        }
    }
}
