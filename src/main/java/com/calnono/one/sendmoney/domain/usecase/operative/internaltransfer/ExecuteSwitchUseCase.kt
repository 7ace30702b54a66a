/*
 * Runs a switch request through the repository's executeSwitches. The use case emits the resulting
 * Result2 once, holding either the scenario model or an ErrorState.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import app.core.result.Result2
import app.markers.SwitchesExecuteRequest as ExecuteSwitchInput
import app.sca.errors.ErrorState
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import switches2.SwitchesRepository

class ExecuteSwitchUseCase(
    private val internalTransferRepository: SwitchesRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ExecuteSwitchInput, Result2<ScaScenarioModel, ErrorState>>(dispatcherProvider) {
    /**
     * Nothing runs until the flow is collected, and each collection issues a new executeSwitches
     * call.
     */
    override fun prepareFlow(input: ExecuteSwitchInput): Flow<Result2<ScaScenarioModel, ErrorState>> = flow {
        emit(internalTransferRepository.executeSwitches(input))
    }
}
