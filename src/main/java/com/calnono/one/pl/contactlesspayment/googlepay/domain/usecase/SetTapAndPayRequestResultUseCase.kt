/*
 * Passes a tokenize outcome to the card token channel. The call sits inside a cold flow, so
 * `handleResponse` runs only when the returned flow is collected. The handler does that with
 * `launchIn`.
 */
package com.calnono.one.pl.contactlesspayment.googlepay.domain.usecase

import app.googlepay.TokenizeEvent
import card.token.CardTokenChannel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetTapAndPayRequestResultUseCase(
    private val repository: CardTokenChannel,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TokenizeEvent, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: TokenizeEvent): Flow<Unit> =
        flow {
            repository.handleResponse(input)
        }
}
