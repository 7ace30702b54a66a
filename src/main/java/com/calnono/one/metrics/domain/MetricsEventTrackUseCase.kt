/*
 * Sends one analytics event through the composite tracker as a flow use case. The caller packs the
 * screen id, event id and extra parameters into EventTrackInput. prepareFlow forwards them to
 * trackEvent only when the flow is collected, then emits the Unit that trackEvent returns.
 */
package com.calnono.one.metrics.domain

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tracking.CompositeTracker

class MetricsEventTrackUseCase(
    dispatcher: DispatcherProvider,
    private val repository: CompositeTracker
) : FlowUseCase<MetricsEventTrackUseCase.EventTrackInput, Unit>(
    dispatcher
) {

    /**
     * Extra parameter values may be of any type here, unlike the string-only map that screen
     * tracking takes.
     */
    data class EventTrackInput(
        val screenId: String,
        val eventId: String,
        val extraParams: Map<String, Any>
    )

    override fun prepareFlow(input: EventTrackInput): Flow<Unit> = flow {
        emit(
            repository.trackEvent(
                screenId = input.screenId,
                eventId = input.eventId,
                extraParameters = input.extraParams
            )
        )
    }

}
