/*
 * Forwards a ValviTixSignatureRequest to ScaScenarioProvider.scaScenario inside a FlowUseCase. The
 * outcome is emitted as a Result2 of ScaScenarioModel or ScaResult, as the single value of a cold
 * flow.
 */
package com.calnono.one.loans.domain.usecase.operative.changeaccount

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sca.provider.ScaScenarioProvider
import app.core.result.Result2
import sca.changeaccount.ScaResult
import signature.request.ValviTixSignatureRequest

class ValidateSignatureValviTixUseCase constructor(
    private val repository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<ValidateSignatureValviTixUseCase.Input?, Result2<ScaScenarioModel, ScaResult>>(dispatcherProvider) {

    /**
     * Input is nullable in the type but required here. A null reaches input!! only when the flow
     * is collected, and fails there with NullPointerException.
     */
    override fun prepareFlow(input: Input?): Flow<Result2<ScaScenarioModel, ScaResult>> = flow {
        emit(
            repository.scaScenario(
                input!!.request,
            )
        )
    }

    data class Input(
        val request: ValviTixSignatureRequest,
    )
}
