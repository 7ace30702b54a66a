/*
 * Turns the bridge's isAlertsAvailable() answer into a flow that emits that single Boolean and
 * then completes.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class IsAlertsFeatureActiveUseCase(
    private val dalteDorRepository: DalteDorBridge, dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    /**
     * flowOf takes the value that has already been computed, so the bridge is queried once per
     * prepareFlow call, not once per collection.
     */
    override fun prepareFlow(input: Unit): Flow<Boolean> =
        flowOf(dalteDorRepository.isAlertsAvailable())
}
