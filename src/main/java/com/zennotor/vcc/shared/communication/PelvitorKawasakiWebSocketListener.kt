/*
 * Logs each WebSocket callback it overrides from the nv-websocket-client library through Timber,
 * tagging every entry with the content type given at construction. Connection, frame, message,
 * state and thread events go to debug level, and failure callbacks go to error level, most of them
 * passing the exception so its stack trace is recorded. No callback reads or changes the socket,
 * sends anything or keeps state between calls. The content type is the only field and is never
 * changed after construction.
 */
package com.zennotor.vcc.shared.communication

import com.neovisionaries.ws.client.ThreadType
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketListener
import com.neovisionaries.ws.client.WebSocketState
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes

import kotlin.text.Charsets as d_2

import timber.log.Timber

/**
 * contentType defaults to null, so a listener built with no argument still logs every event, with
 * the content type printed as "null".
 */
class PelvitorKawasakiWebSocketListener(private val contentType: TransmissionContentTypes? = null) :
    WebSocketListener {
    override fun onTextMessage(websocket: WebSocket, text: String) {
        // The whole message text goes into the log, so large or sensitive payloads appear there in
        // full.
        Timber.d("WebSocket onTextMessage contentType:%s, text:%s", contentType, text)
    }

    /**
     * The payload is nullable here. A null array logs "null" instead of throwing, and other arrays
     * are decoded as UTF-8 only to build the log text.
     */
    override fun onTextMessage(websocket: WebSocket, data: ByteArray?) {
        Timber.d(
            "WebSocket onTextMessage contentType:%s, text:%s",
            contentType,
            data?.let { String(it, d_2.UTF_8) }
        )
    }

    /**
     * The library calls this when one of the listener's own callbacks throws, so an exception
     * escaping any method here is reported at this point.
     */
    override fun handleCallbackError(websocket: WebSocket, cause: Throwable) {
        Timber.e(cause, "WebSocket handleCallbackError contentType:%s", contentType)
    }

    override fun onBinaryFrame(websocket: WebSocket, frame: WebSocketFrame) {
        Timber.d("WebSocket onBinaryFrame contentType:%s", contentType)
    }

    override fun onBinaryMessage(websocket: WebSocket, binary: ByteArray) {
        // The array is passed to a %s placeholder, so the log shows the array object's default
        // string form rather than its byte values.
        Timber.d("WebSocket onBinaryMessage contentType:%s, bytes:%s", contentType, binary)
    }

    override fun onCloseFrame(websocket: WebSocket, frame: WebSocketFrame) {
        Timber.d("WebSocket onCloseFrame contentType:%s", contentType)
    }

    override fun onConnectError(websocket: WebSocket, exception: WebSocketException) {
        Timber.e(exception, "WebSocket onConnectError contentType:%s", contentType)
    }

    override fun onConnected(websocket: WebSocket, headers: Map<String, List<String>>) {
        Timber.d("WebSocket onConnected contentType:%s, map:%s", contentType, headers)
    }

    override fun onContinuationFrame(websocket: WebSocket, frame: WebSocketFrame) {
        Timber.d("WebSocket onContinuationFrame contentType:%s", contentType)
    }

    override fun onDisconnected(
        websocket: WebSocket,
        serverCloseFrame: WebSocketFrame?,
        clientCloseFrame: WebSocketFrame?,
        closedByServer: Boolean
    ) {
        // Only the closedByServer flag is logged; the server and client close frames, either of
        // which may be null, are not read.
        Timber.d("WebSocket onDisconnected contentType:%s, value:%s", contentType, closedByServer)
    }

    override fun onError(websocket: WebSocket, cause: WebSocketException) {
        Timber.e(cause, "WebSocket onError contentType:%s", contentType)
    }

    override fun onFrame(websocket: WebSocket, frame: WebSocketFrame) {
        Timber.d("WebSocket onFrame contentType:%s", contentType)
    }

    override fun onFrameError(
        websocket: WebSocket,
        cause: WebSocketException,
        frame: WebSocketFrame
    ) {
        Timber.e(cause, "WebSocket onFrameError contentType:%s", contentType)
    }

    override fun onFrameSent(websocket: WebSocket, frame: WebSocketFrame) {
        Timber.d("WebSocket onFrameSent contentType:%s, frame: %s", contentType, frame)
    }

    override fun onFrameUnsent(websocket: WebSocket, frame: WebSocketFrame) {
        Timber.d("WebSocket onFrameUnsent contentType:%s", contentType)
    }

    override fun onMessageDecompressionError(
        websocket: WebSocket,
        cause: WebSocketException,
        compressed: ByteArray
    ) {
        // Only the byte count of the compressed payload is logged, never its contents.
        Timber.e(
            cause,
            "WebSocket onMessageDecompressionError contentType:%s, bytes.size:%s",
            contentType,
            compressed.size
        )
    }

    override fun onMessageError(
        websocket: WebSocket,
        cause: WebSocketException,
        frames: List<WebSocketFrame>
    ) {
        // Only the number of frames in the failed message is logged; this call passes no throwable
        // to Timber.
        Timber.e("WebSocket onMessageError contentType:%s, list.size:%s", contentType, frames.size)
    }

    override fun onPingFrame(websocket: WebSocket, frame: WebSocketFrame) {
        Timber.d("WebSocket onPingFrame contentType:%s", contentType)
    }

    override fun onPongFrame(websocket: WebSocket, frame: WebSocketFrame) {
        Timber.d("WebSocket onPongFrame contentType:%s", contentType)
    }

    override fun onSendError(
        websocket: WebSocket,
        cause: WebSocketException,
        frame: WebSocketFrame
    ) {
        Timber.e(cause, "WebSocket onSendError contentType:%s", contentType)
    }

    override fun onSendingFrame(websocket: WebSocket, frame: WebSocketFrame) {
        // The frame is formatted with its own string form; onFrameSent logs the same frame again
        // once it has gone out.
        Timber.d("WebSocket onSendingFrame contentType:%s, frame: %s", contentType, frame)
    }

    override fun onSendingHandshake(
        websocket: WebSocket,
        requestLine: String,
        headers: List<Array<String>>
    ) {
        // The request line is logged as plain text, followed by the header list in its default
        // string form.
        Timber.d(
            "WebSocket onSendingHandshake contentType:%s, handshake:%s, list:%s",
            contentType,
            requestLine,
            headers
        )
    }

    override fun onStateChanged(websocket: WebSocket, newState: WebSocketState) {
        Timber.d("WebSocket onStateChanged contentType:%s, webSocketState:%s", contentType, newState)
    }

    override fun onTextFrame(websocket: WebSocket, frame: WebSocketFrame) {
        Timber.d("WebSocket onTextFrame contentType:%s", contentType)
    }

    override fun onTextMessageError(
        websocket: WebSocket,
        cause: WebSocketException,
        data: ByteArray
    ) {
        // As with decompression errors, only the size of the undecodable text payload is logged.
        Timber.e(
            cause,
            "WebSocket onTextMessageError contentType:%s, bytes.size:%s",
            contentType,
            data.size
        )
    }

    override fun onThreadCreated(websocket: WebSocket, threadType: ThreadType, thread: Thread) {
        // Only the thread type is logged; the Thread object passed in is not used, here or in the
        // two thread callbacks that follow.
        Timber.d(
            "WebSocket onThreadCreated contentType:%s, threadType:%s",
            contentType,
            threadType
        )
    }

    override fun onThreadStarted(websocket: WebSocket, threadType: ThreadType, thread: Thread) {
        Timber.d(
            "WebSocket onThreadStarted contentType:%s, threadType:%s",
            contentType,
            threadType
        )
    }

    override fun onThreadStopping(websocket: WebSocket, threadType: ThreadType, thread: Thread) {
        Timber.d(
            "WebSocket onThreadStopping contentType:%s, threadType:%s",
            contentType,
            threadType
        )
    }

    override fun onUnexpectedError(websocket: WebSocket, cause: WebSocketException) {
        // Logged at error level with its cause, like the other failure callbacks that pass an
        // exception.
        Timber.e(cause, "WebSocket onUnexpectedError contentType:%s", contentType)
    }
}
