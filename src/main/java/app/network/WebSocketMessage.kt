/*
 * A single text payload received from or reported by a WebSocket.
 */
package app.network

interface WebSocketMessage {
    val message: String
}
