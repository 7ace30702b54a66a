/*
 * Logs a single label string through the composite tracker. The logLabel call happens only when
 * the returned flow is collected, and the flow then emits one Unit.
 */
package com.calnono.one.metrics.domain

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tracking.CompositeTracker

class MetricsTraceLabelUseCase(
    dispatcher: DispatcherProvider,
    private val repository: CompositeTracker,
) : FlowUseCase<String, Unit>(
    dispatcher
) {

    override fun prepareFlow(input: String): Flow<Unit> = flow {
        emit(repository.logLabel(input))
    }
}
