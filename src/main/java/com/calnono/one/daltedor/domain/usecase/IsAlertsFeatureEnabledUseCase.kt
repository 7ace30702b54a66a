/*
 * Publishes the bridge's isEnabled() value as a one-element Boolean flow that takes no input.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class IsAlertsFeatureEnabledUseCase(
    private val dalteDorRepository: DalteDorBridge, dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    /**
     * isEnabled() is evaluated as soon as prepareFlow runs. Re-collecting the same flow replays
     * that captured value and does not query the bridge again.
     */
    override fun prepareFlow(input: Unit): Flow<Boolean> =
        flowOf(dalteDorRepository.isEnabled())
}
