/*
 * Emits the gateway's current subscription id as the single String of a cold flow. The Unit input
 * carries nothing, and the call repeats on each collection.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.drarenex.DrareNexGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class GetSelectedSubscriptionIdUseCase(
    private val repository: DrareNexGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        emit(repository.getCurrentSubscriptionId())
    }
}
