/*
 * Acts as OkHttp's listener for one socket and republishes every event as a WebSocketMessage on a
 * shared flow. Server frames arrive as their text, and lifecycle events arrive as the fixed
 * strings onOpen, onClosing, onClosed and onFailure. Because both share one stream, a server text
 * equal to one of those strings cannot be told apart from the event.
 */
package app.network

import app.logging4.Logger2 as Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import util.extensions.logTag

class WebSocketConnectionImpl : WebSocketListener(), WebSocketConnection {
    lateinit var webSocket: WebSocket
    /**
     * There is no replay and one slot of extra buffer. Events that arrive with no collector are
     * dropped, and tryEmit drops an event while the buffer is full, so onOpen may be lost if
     * collection starts late.
     */
    private val mutableMessages = MutableSharedFlow<WebSocketMessage>(extraBufferCapacity = 1)

    override val messages: Flow<WebSocketMessage> = mutableMessages

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        Logger.logAny(this.logTag(), "onMessage: $text")
        mutableMessages.tryEmit(WebSocketMessageImpl(text))
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        super.onMessage(webSocket, bytes)
        Logger.logAny(this.logTag(), "onMessage")
        // Binary frames are emitted in ByteString's toString form, not as the decoded bytes.
        mutableMessages.tryEmit(WebSocketMessageImpl("$bytes"))
    }


    override fun close() {
        webSocket.close(1000, "closed")
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        Logger.logAny(this.logTag(), "onClosed")
        mutableMessages.tryEmit(WebSocketMessageImpl("onClosed"))
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        Logger.logAny(this.logTag(), "onClosing")
        mutableMessages.tryEmit(WebSocketMessageImpl("onClosing"))
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        Logger.logAny(this.logTag(), "onFailure")
        mutableMessages.tryEmit(WebSocketMessageImpl("onFailure"))
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        Logger.logAny(this.logTag(), "onOpen")
        mutableMessages.tryEmit(WebSocketMessageImpl("onOpen"))
    }
}
