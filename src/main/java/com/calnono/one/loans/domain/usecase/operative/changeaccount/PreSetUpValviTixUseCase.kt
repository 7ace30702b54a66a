/*
 * Checks SCA availability before starting the customer scenario and emits one Result. Only
 * AVAILABLE calls customerScenario; every other state ends at once with a Failure that carries an
 * ScaResult.
 */
package com.calnono.one.loans.domain.usecase.operative.changeaccount

import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sca.changeaccount.ValviTixPreSetUpModel
import sca.changeaccount.ScaResult
import app.core.result.Result2 as Result
import sca.provider.ScaScenarioProvider

class PreSetUpValviTixUseCase(
    private val repository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider
): FlowUseCase<Unit, Result<ValviTixPreSetUpModel, ScaResult>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<ValviTixPreSetUpModel, ScaResult>> = flow {
        // The when has no else branch, so a new AvailabilityType value needs its own branch here.
        val result =
            when (repository.getAvailability()) {
                // NOT_ENABLED comes back as a Failure holding ScaSuccess, so callers must look at
                // the ScaResult inside a Failure rather than treat every Failure as an error.
                AvailabilityType.NOT_ENABLED                -> Result.Failure(ScaResult.ScaSuccess)
                // Both hidden and visible unavailability map to the same ScaCancelled failure.
                AvailabilityType.NOT_AVAILABLE_HIDDEN,
                AvailabilityType.NOT_AVAILABLE_VISIBLE      -> Result.Failure(ScaResult.ScaCancelled)
                AvailabilityType.AVAILABLE                  -> repository.customerScenario()
            }
        emit(result)

    }
}
