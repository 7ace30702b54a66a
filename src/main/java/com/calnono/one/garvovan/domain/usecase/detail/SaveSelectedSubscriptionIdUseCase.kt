/*
 * Takes a subscription id string, passes it to the gateway's cancelSubscription, and emits Unit
 * once that call returns to tell the collector it finished.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.drarenex.DrareNexGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveSelectedSubscriptionIdUseCase(
    private val repository: DrareNexGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Unit> = flow {
        repository.cancelSubscription(input)
        // If cancelSubscription throws, Unit is never emitted and the exception travels through
        // the flow instead.
        emit(Unit)
    }
}
