/*
 * Reports a screen view through the composite tracker as a flow use case. prepareFlow passes the
 * screen id and the string-valued extra parameters from ScreenTrackInput to trackScreen once the
 * flow is collected. It then emits the Unit that trackScreen returns.
 */
package com.calnono.one.metrics.domain

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tracking.CompositeTracker

class MetricsScreenTrackUseCase(
    dispatcher: DispatcherProvider,
    private val repository: CompositeTracker
) : FlowUseCase<MetricsScreenTrackUseCase.ScreenTrackInput, Unit>(dispatcher) {

    /**
     * Extra parameters must be strings here, while event tracking accepts values of any type.
     */
    data class ScreenTrackInput(
        val screenId: String,
        val extraParams: Map<String, String>
    )

    override fun prepareFlow(input: ScreenTrackInput): Flow<Unit> = flow {
        emit(
            repository.trackScreen(
                screenId = input.screenId,
                extraParameters = input.extraParams
            )
        )
    }

}
