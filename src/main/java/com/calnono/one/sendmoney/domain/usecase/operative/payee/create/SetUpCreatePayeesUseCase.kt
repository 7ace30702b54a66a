/*
 * Starts payee creation as a one-shot flow. The flow checks the scenario provider's availability
 * and emits either the provider's current scenario state or ApiError.UnauthorizedError.
 * DispatcherProvider is passed to the FlowUseCase base class.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.create

import app.core.result.Result2
import app.core.result.failure
import app.errors2.ApiError
import app.sca.scenario.ScaScenarioProvider
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import calleTec.CreateCalleTecModel

class SetUpCreatePayeesUseCase(
    private val repository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<CreateCalleTecModel, ApiError>>(dispatcherProvider) {
    /**
     * The Unit input is ignored. The flow builder is cold, so every collection repeats the
     * availability check.
     */
    override fun prepareFlow(input: Unit) = flow {
        // Availability is read first so that getScenarioState is requested only when the check
        // passes.
        val avail = repository.getAvailability()
        // Any availability other than AVAILABLE ends in an error result
        val result = when (avail) {
            AvailabilityType.AVAILABLE ->
                repository.getScenarioState()
            else ->
                failure(ApiError.UnauthorizedError)
        }
        // Exactly one result is emitted, success or failure, and then the flow completes.
        emit(result)
    }
}
