/*
 * Plain holder storing one message string for WebSocketMessage.
 */
package app.network

class WebSocketMessageImpl(override val message: String) : WebSocketMessage
