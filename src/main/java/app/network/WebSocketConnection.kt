/*
 * Handle to an open socket: incoming messages as a Flow, plus close().
 */
package app.network

import kotlinx.coroutines.flow.Flow

interface WebSocketConnection {
    val messages: Flow<WebSocketMessage>
    fun close()
}
