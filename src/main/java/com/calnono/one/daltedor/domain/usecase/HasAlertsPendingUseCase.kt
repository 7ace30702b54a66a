/*
 * Wraps the bridge's isPushEnabled() result in a single-value Boolean flow that takes no input.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class HasAlertsPendingUseCase(
    private val dalteDorRepository: DalteDorBridge,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    /**
     * isPushEnabled() runs when prepareFlow is called, not when the flow is collected, so every
     * collector of one returned flow sees the same value.
     */
    override fun prepareFlow(input: Unit): Flow<Boolean> =
        flowOf(dalteDorRepository.isPushEnabled())
}
