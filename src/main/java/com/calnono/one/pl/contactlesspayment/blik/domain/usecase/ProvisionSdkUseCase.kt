/*
 * Flow use case that passes its String input to the push message listener's handlePayload, then
 * emits Unit once as a completion signal.
 */
package com.calnono.one.pl.contactlesspayment.blik.domain.usecase

import app.sca2.PushMessageListener
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProvisionSdkUseCase(
    private val pushMessageRepository: PushMessageListener,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Unit> {
        return flow {
            // Unit is emitted only after handlePayload returns; if it throws, the flow fails
            // without emitting.
            pushMessageRepository.handlePayload(input)
            emit(Unit)
        }
    }
}
