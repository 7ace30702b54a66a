/*
 * Exposes the channel's pending TapAndPay requests as a flow use case that takes no input. The
 * handler collects this flow and launches each request it emits.
 */
package com.calnono.one.pl.contactlesspayment.googlepay.domain.usecase

import model.TapAndPayRequest
import card.token.CardTokenChannel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow

class GetTapAndPayRequestUseCase(
    private val repository: CardTokenChannel,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, TapAndPayRequest>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<TapAndPayRequest> =
        repository.getRequest()
}
