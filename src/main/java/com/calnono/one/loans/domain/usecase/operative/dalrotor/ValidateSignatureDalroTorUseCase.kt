/*
 * Wraps signature validation as a one-value Flow. The DalroTorSignatureRequest from Input goes to
 * scaScenarioRequest, and the resulting ScaScenarioModel or ScaResult failure is emitted
 * unchanged.
 */
package com.calnono.one.loans.domain.usecase.operative.dalrotor

import app.core.result.Result2
import app.amortization2.ScaResult
import app.loans.signature.DalroTorSignatureRequest
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sca.provider.ScaRequestProvider

class ValidateSignatureDalroTorUseCase(
    private val repository: ScaRequestProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ValidateSignatureDalroTorUseCase.Input, Result2<ScaScenarioModel, ScaResult>>(
    dispatcherProvider
) {
    data class Input(val request: DalroTorSignatureRequest)

    override fun prepareFlow(input: Input): Flow<Result2<ScaScenarioModel, ScaResult>> =
        flow {
            /**
             * If scaScenarioRequest throws instead of returning a failure, the exception ends the
             * flow for the collector. It is not wrapped in a Result2.
             */
            emit(repository.scaScenarioRequest(request = input.request))
        }
}
