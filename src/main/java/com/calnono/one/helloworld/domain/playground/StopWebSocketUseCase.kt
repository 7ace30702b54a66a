/*
 * Wraps the repository's stopWebSocket call in a cold flow, so the socket is stopped only when a
 * caller collects it.
 */
package com.calnono.one.helloworld.domain.playground

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StopWebSocketUseCase(
    private val helloWorldPlaygroundRepository: HelloWorldPlaygroundRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {
    /**
     * The flow emits no value, so collectors see only completion or whatever stopWebSocket throws.
     */
    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        helloWorldPlaygroundRepository.stopWebSocket()
    }
}
