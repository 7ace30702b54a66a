package com.zennotor.vcc.shared.communication

import app.sync.SafeThreadFactory2
import com.neovisionaries.ws.client.WebSocketFactory
import com.zennotor.vcc.shared.transmission.InitialFrameContent
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import timber.log.Timber
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class KawasakiWebSocketChannelProviderTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        Timber.uprootAll()
        server.shutdown()
    }

    @Test
    fun aSocketClosedByTheServerIsReportedAsClosed() {
        val closed = CountDownLatch(1)
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("WebSocket closed on:")) closed.countDown()
            }
        })
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.close(1000, "bye")
            }
        }))
        val sockets = WebSocketFactory()
        val factory = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KawasakiWebSocketFactory::class.java)) { proxy, method, args ->
            if (method.name == "createSocket") sockets.createSocket(args[0] as String) else proxy
        } as KawasakiWebSocketFactory
        val threads = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SafeThreadFactory2::class.java)) { _, method, args ->
            if (method.name == "newThread") Thread(args[0] as Runnable) else null
        } as SafeThreadFactory2
        val provider = KawasakiWebSocketChannelProvider(
            "ws://${server.hostName}:${server.port}/", TransmissionContentTypes.Video, threads, factory
        )

        provider.initializeProvider(InitialFrameContent(1, 0L, TransmissionContentTypes.Video, "party", "session"))

        assertTrue(closed.await(5, TimeUnit.SECONDS))
        provider.close()
    }
}
