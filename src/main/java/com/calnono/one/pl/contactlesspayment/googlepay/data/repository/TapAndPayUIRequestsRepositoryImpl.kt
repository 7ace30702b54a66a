/*
 * Singleton bridge between suspending repository code and the UI that serves its requests. Each
 * call sends a TapAndPayRequest into a rendezvous channel, which the UI collects through
 * getRequest(). The call then suspends until handleResponse delivers a TokenizeEvent on a second
 * channel. Responses carry no link to their request, so callers must keep only one request
 * outstanding at a time.
 */
package com.calnono.one.pl.contactlesspayment.googlepay.data.repository

import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.googlepay.PushTokenizeData
import app.googlepay.SetDefaultCardData
import model.TapAndPayRequest
import app.googlepay.TokenizeEvent
import app.menu.sections.CoroutineScopeProvider
import card.token.CardTokenChannel

@Singleton
@ContributesBinding(Singleton::class)
class TapAndPayUIRequestsRepositoryImpl(
    private val appScope: CoroutineScopeProvider,
) : CardTokenChannel {

    /**
     * With default capacity the channel is a rendezvous channel: a send suspends until a collector
     * of getRequest() takes the element.
     */
    private val requestChannel = Channel<TapAndPayRequest>()
    private val responseChannel = Channel<TokenizeEvent>()

    /**
     * Sends are moved into appScope.default coroutines so that callers never suspend on them; the
     * returned Job is ignored.
     */
    private fun launch(suspendBlock: suspend () -> Unit) = appScope.default.launch {
        suspendBlock()
    }

    override fun handleResponse(response: TokenizeEvent) {
        launch {
            responseChannel.send(response)
        }
    }

    // Each call posts a request for the UI and suspends until the UI reports its result.
    suspend fun createWallet(): Boolean {
        launch {
            requestChannel.send(TapAndPayRequest.CreateWallet)
        }
        // Returns true only for Dismissed; any other event gives false.
        return (responseChannel.receive() is TokenizeEvent.Dismissed)
    }

    suspend fun pushTokenize(data: PushTokenizeData): String? {
        launch {
            requestChannel.send(TapAndPayRequest.PushTokenize(data = data))
        }
        // Returns the tokenId when the event is Tokenized; any other event gives null.
        return (responseChannel.receive() as? TokenizeEvent.Tokenized)?.tokenId
    }

    suspend fun setDefaultCard(data: SetDefaultCardData): Boolean {
        launch {
            requestChannel.send(TapAndPayRequest.SetDefaultCard(data = data))
        }

        return (responseChannel.receive() is TokenizeEvent.Dismissed)
    }

    /**
     * receiveAsFlow may be collected again after a collector stops; concurrent collectors split
     * the requests between them.
     */
    override fun getRequest(): Flow<TapAndPayRequest> =
        requestChannel.receiveAsFlow()
}
