/*
 * Opens a WebSocket connection to a URL and returns its handle.
 */
package app.network

interface WebSocketClient {
    fun connect(url: String): WebSocketConnection
}
