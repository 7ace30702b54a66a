/*
 * Abstracts web socket creation over the neovisionaries client library. Sockets can be created
 * from a String, URI or URL, with or without a timeout. The interface also exposes proxy settings
 * and socket factory setters.
 */
package com.zennotor.vcc.shared.communication

import com.neovisionaries.ws.client.ProxySettings
import com.neovisionaries.ws.client.WebSocket

import java.io.IOException
import java.net.URI
import java.net.URL

import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory

interface KawasakiWebSocketFactory {
    @Throws(IOException::class)
    fun createSocket(uri: String?): WebSocket

    @Throws(IOException::class)
    fun createSocket(uri: URI?): WebSocket

    @Throws(IOException::class)
    fun createSocket(url: URL?): WebSocket

    @Throws(IOException::class)
    fun createSocket(uri: String?, timeout: Int): WebSocket

    @Throws(IOException::class)
    fun createSocket(uri: URI?, timeout: Int): WebSocket

    @Throws(IOException::class)
    fun createSocket(url: URL?, timeout: Int): WebSocket
    val proxySettings: ProxySettings?
    open fun setSocketFactory(factory: SocketFactory?)
    open fun setSSLSocketFactory(socketFactory: SSLSocketFactory?)
    /**
     * Returns a factory so that calls can be chained.
     */
    open fun setConnectionTimeout(timeout: Int): KawasakiWebSocketFactory?
}
