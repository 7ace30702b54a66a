/*
 * Calls reload on the availability controller inside a flow, so the reload runs as a side effect
 * on each collection and the collector receives no values.
 */
package com.calnono.one.personalarea.domain.usecase

import availability.api.AvailabilityController
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveLastAttemptAppRatingUseCase(
    dispatcherProvider: DispatcherProvider,
    val appRatingRepository: AvailabilityController
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {
    // Completes without emitting a value
    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        // Any exception from reload propagates to the collector and ends the flow.
        appRatingRepository.reload()
    }
}
