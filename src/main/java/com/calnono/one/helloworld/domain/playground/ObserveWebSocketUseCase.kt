/*
 * Starts the playground web socket and returns the repository's message stream as this use case's
 * flow of String messages.
 */
package com.calnono.one.helloworld.domain.playground

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow

class ObserveWebSocketUseCase(
    private val helloWorldPlaygroundRepository: HelloWorldPlaygroundRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<String> {
        // The socket starts when prepareFlow is called, before any collector subscribes to the
        // returned flow.
        helloWorldPlaygroundRepository.startWebSocket()
        return helloWorldPlaygroundRepository.observeMessages()
    }
}
