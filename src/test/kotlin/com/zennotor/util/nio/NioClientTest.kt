/*
 * Runs NioClient with its selector thread against a loopback ServerSocket. Each test connects one
 * channel, accepts the peer side, and then exercises a write and read, an orderly close or a
 * reset. Completion handlers push into blocking queues, and every wait has a thirty-second limit,
 * so a lost callback fails the test instead of hanging it. Errors reach the test through a fake
 * aggregator that accepts only publish and queues what it gets. @After shuts the runner down and
 * closes the server.
 */
package com.zennotor.util.nio

import com.calnono.flame.testing.fake
import com.zennotor.util.threading.SafeThreadFactory
import com.zennotor.util.threading.ThrowableListener
import com.zennotor.vcc.android.VccSystemException
import com.zennotor.vcc.android.events.niochannel.ChannelErrorEvent
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import serialization2.SerializationStream
import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The video SDK's socket client (NioClient with its NioClientRunner selector thread), used the way
 * NioTcpChannelProvider uses it, against a loopback server: a channel connects, a queued frame is written whole
 * and its handler gets the frame's attachment, a queued read delivers what the peer sent (one pending read per
 * channel); the peer closing ends in an empty read and a closed channel; a reset while reading is published as a
 * READ channel error.
 */
class NioClientTest {

    private val events = LinkedBlockingQueue<Any>()
    /**
     * Any call other than publish fails through error(name), so unexpected aggregator use surfaces
     * as a failure.
     */
    private val aggregator = fake<IInteractionEventAggregator> { name, args ->
        if (name == "publish") events.add(args[0]!!) else error(name)
        null
    }
    private val threads = SafeThreadFactory(fake<ThrowableListener> { _, _ -> null })
    private val client = NioClient(aggregator, threads)
    private val runner = NioClientRunner(client, threads)
    /**
     * Port 0 picks a free port. A backlog of 1 suffices for the single connection each test makes,
     * and the accept timeout bounds a connect that never arrives.
     */
    private val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).apply { soTimeout = 30_000 }
    private val host = "127.0.0.1"

    @After
    fun stop() {
        runner.shutdown()
        server.close()
    }

    private fun connect(): Pair<java.nio.channels.SocketChannel, Socket> {
        // The runner is started before the connect is queued. The completion handler counts the
        // latch down once the connection finishes.
        runner.start()
        val channel = client.openChannel(host, server.localPort, "Video")
        val connected = CountDownLatch(1)
        client.connectAsync(
            SocketContext(channel, SerializationStream.create(32768, "connect"), CompletionHandler { connected.countDown() }, null),
            host, server.localPort
        )
        // The server side is accepted only after connectAsync is queued, since that is what
        // reaches it.
        val peer = server.accept().apply { soTimeout = 30_000 }
        assertTrue("connected", connected.await(30, TimeUnit.SECONDS))
        return channel to peer
    }

    private fun queueRead(channel: java.nio.channels.SocketChannel, into: LinkedBlockingQueue<ByteArray>) =
        SocketContext(channel, SerializationStream.create(32768, "receive"), CompletionHandler { into.add(it.listener.readBytes()) }, null)
            .also { client.queueRead(it) }

    @Test
    fun aConnectedChannelWritesAFrameAndReadsTheReply() {
        val (channel, peer) = connect()

        val frame = SerializationStream.createGrowable("send").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5), 0, 5) }
        val sent = LinkedBlockingQueue<Any>()
        client.sendAsync(SocketContext(channel, frame, CompletionHandler { sent.add(it.attachment) }, 7))
        val received = ByteArray(5).also { DataInputStream(peer.getInputStream()).readFully(it) }
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), received)
        assertEquals(7, sent.poll(30, TimeUnit.SECONDS))
        // The whole frame was written, so nothing remains in the stream.
        assertEquals(0, frame.remaining())

        val reads = LinkedBlockingQueue<ByteArray>()
        val pending = queueRead(channel, reads)
        // A second queueRead on a channel that already has a pending read throws
        // VccSystemException.
        assertThrows(VccSystemException::class.java) { client.queueRead(pending) }
        peer.getOutputStream().apply { write(byteArrayOf(9, 8, 7)); flush() }
        assertArrayEquals(byteArrayOf(9, 8, 7), reads.poll(30, TimeUnit.SECONDS))
        assertTrue(events.isEmpty())
    }

    @Test
    fun thePeerClosingEndsInAnEmptyReadAndAClosedChannel() {
        val (channel, peer) = connect()
        val reads = LinkedBlockingQueue<ByteArray>()
        queueRead(channel, reads)

        peer.close()

        // The peer's orderly close ends the pending read with zero bytes, and the client closes
        // the channel.
        assertEquals(0, reads.poll(30, TimeUnit.SECONDS)!!.size)
        assertFalse(channel.isOpen)
    }

    @Test
    fun aResetWhileReadingIsPublishedAsAReadError() {
        val (channel, peer) = connect()
        queueRead(channel, LinkedBlockingQueue())

        // SO_LINGER with a timeout of 0 makes close send a TCP reset instead of an orderly close.
        // The pending read reports it as a READ channel error.
        peer.setSoLinger(true, 0)
        peer.close()

        val error = events.poll(30, TimeUnit.SECONDS) as ChannelErrorEvent?
        assertNotNull(error)
        assertEquals(ChannelErrorEvent.ChannelErrorType.READ, error!!.exceptionType)
        assertFalse(channel.isOpen)
    }
}
