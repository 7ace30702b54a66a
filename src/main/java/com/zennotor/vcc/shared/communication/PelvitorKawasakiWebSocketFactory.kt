/*
 * Implements the web socket factory interface by forwarding every call unchanged to a wrapped
 * neovisionaries WebSocketFactory, with one instance per application scope. The socket factory,
 * SSL socket factory and timeout settings change the wrapped factory, so they affect every socket
 * it creates afterwards. Its configuration is the only state, and it lives in the wrapped factory.
 */
package com.zennotor.vcc.shared.communication

import injection.config.AppScope
import com.neovisionaries.ws.client.ProxySettings
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketFactory

import java.io.IOException
import java.net.URI
import java.net.URL

import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory

@AppScope
class PelvitorKawasakiWebSocketFactory
/**
 * Every method here delegates to this wrapped factory.
 */
constructor(private val kawasakiWebSocketFactory: WebSocketFactory) : KawasakiWebSocketFactory {
    @Throws(IOException::class)
    override fun createSocket(uri: String?): WebSocket {
        return kawasakiWebSocketFactory.createSocket(uri)
    }

    @Throws(IOException::class)
    override fun createSocket(uri: URI?): WebSocket {
        return kawasakiWebSocketFactory.createSocket(uri)
    }

    @Throws(IOException::class)
    override fun createSocket(url: URL?): WebSocket {
        return kawasakiWebSocketFactory.createSocket(url)
    }

    @Throws(IOException::class)
    override fun createSocket(uri: String?, timeout: Int): WebSocket {
        return kawasakiWebSocketFactory.createSocket(uri, timeout)
    }

    @Throws(IOException::class)
    override fun createSocket(uri: URI?, timeout: Int): WebSocket {
        return kawasakiWebSocketFactory.createSocket(uri, timeout)
    }

    @Throws(IOException::class)
    override fun createSocket(url: URL?, timeout: Int): WebSocket {
        return kawasakiWebSocketFactory.createSocket(url, timeout)
    }

    override val proxySettings: ProxySettings?
        get() = kawasakiWebSocketFactory.proxySettings

    override fun setSocketFactory(factory: SocketFactory?) {
        kawasakiWebSocketFactory.setSocketFactory(factory)
    }

    override fun setSSLSocketFactory(socketFactory: SSLSocketFactory?) {
        kawasakiWebSocketFactory.setSSLSocketFactory(socketFactory)
    }

    // Returns this wrapper rather than the library's return value, so chained calls stay on the
    // interface type.
    override fun setConnectionTimeout(timeout: Int): KawasakiWebSocketFactory {
        kawasakiWebSocketFactory.setConnectionTimeout(timeout)
        return this
    }
}
