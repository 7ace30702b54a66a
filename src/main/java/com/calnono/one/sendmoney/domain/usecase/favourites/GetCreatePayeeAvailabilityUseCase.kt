/*
 * Wraps the ScaScenarioProvider's availability lookup in a FlowUseCase that takes no input.
 */
package com.calnono.one.sendmoney.domain.usecase.favourites

import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.sca.scenario.ScaScenarioProvider

class GetCreatePayeeAvailabilityUseCase(
    private val createPayeesRepository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, AvailabilityType>(dispatcherProvider) {

    /**
     * Each collection of this cold flow calls getAvailability once and emits its AvailabilityType
     * as the only value; if the call throws, the flow ends with that error.
     */
    override fun prepareFlow(input: Unit): Flow<AvailabilityType> = flow {
        emit(createPayeesRepository.getAvailability())
    }
}
