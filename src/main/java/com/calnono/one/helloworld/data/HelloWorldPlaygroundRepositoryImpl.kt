/*
 * Holds at most one websocket connection for the app scope. startWebSocket closes any existing
 * connection before opening a new one, and stopWebSocket closes it and clears the field.
 * observeMessages needs a live connection, so startWebSocket must come first; it maps each
 * incoming item to its message text.
 */
package com.calnono.one.helloworld.data

import com.calnono.one.helloworld.domain.playground.HelloWorldPlaygroundRepository
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.network.WebSocketClient
import app.network.WebSocketConnection

@AppScope
@ContributesBinding(AppScope::class)
class HelloWorldPlaygroundRepositoryImpl @Inject constructor(
    private val webSocketExecutor: WebSocketClient
) : HelloWorldPlaygroundRepository {

    /**
     * Null means not connected. All three public methods read or reset this field.
     */
    private var webSocket: WebSocketConnection? = null

    override fun startWebSocket() {
        stopWebSocket()
        webSocket = webSocketExecutor.connect(webSocketUrl())
    }

    override fun stopWebSocket() {
        webSocket?.close()
        webSocket = null
    }

    override fun observeMessages(): Flow<String> {
        val flow = webSocket?.messages
        // checkNotNull throws IllegalStateException with this message when no connection is open.
        return checkNotNull(flow) { "websocket not connected" }
            .map { it.message }
    }

    private fun webSocketUrl(): String {
        return "wss://free.blr2.piesocket.com/v3/1?api_key=YOUR_API_KEY"
    }
}
