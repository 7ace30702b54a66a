/*
 * Wraps the tracker's session id lookup in a flow use case that takes no input and emits one
 * nullable string.
 */
package com.calnono.one.metrics.domain

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tracking.CompositeTracker

class GetAppConsentsParamUseCase(
    private val metricsRepository: CompositeTracker,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String?>(
    dispatcherProvider
) {
    override fun prepareFlow(input: Unit): Flow<String?> = flow {
        // The getSessionId call runs only when the flow is collected, not when prepareFlow is
        // called.
        emit(metricsRepository.getSessionId())
    }
}
