/*
 * Wraps one feature-flag check as a FlowUseCase that emits a single Boolean, and the dispatcher
 * provider goes straight to the base class.
 */
package com.calnono.one.pl.domain.connectivity.usecase

import app.featureflags2.FeatureFlag
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class CheckConnectivityUseCase(
    private val polandNetworkManager: FeatureFlag,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        // The flag is read when the flow is collected, once for each collector.
        emit(polandNetworkManager.isEnabled())
    }
}
