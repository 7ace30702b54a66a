package com.zennotor.util.nio

import android.util.Log
import app.sync.NamedLock
import app.sync.TimedLock
import com.zennotor.vcc.android.VccSystemException
import com.zennotor.vcc.android.events.niochannel.ChannelErrorEvent
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import timber.log.Timber
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.CancelledKeyException
import java.nio.channels.ClosedChannelException
import java.nio.channels.SelectionKey
import java.nio.channels.Selector
import java.nio.channels.SocketChannel
import java.nio.channels.spi.SelectorProvider
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * An NIO client that provides async connect, read and write access to SocketChannels.
 *
 *
 * One thread runs the selector loop for all channels. Connects and read completions are
 * processed on a shared thread pool created from the given ThreadFactory.
 */
class NioClient(
    private val eventAggregator: IInteractionEventAggregator,
    threadFactory: ThreadFactory
) : Runnable {

    /**
     * The helpers get the client and channel as arguments, so the lambdas that the buffer
     * callbacks and the thread pool run hold only those values.
     */
    companion object {

        /**
         * The one-element array carries the byte count out of the receive-buffer callback. On a
         * read failure the key is cancelled and the channel closed before anything is published.
         * If the close also fails, only the close error is published and thrown, and the read
         * error is dropped.
         */
        private fun readIntoBuffer(
            bytesRead: IntArray, channel: SocketChannel, key: SelectionKey, s: String?,
            client: NioClient, buffer: ByteBuffer
        ) {
            try {
                bytesRead[0] = channel.read(buffer)
            } catch (e1: IOException) {
                key.cancel()
                try {
                    channel.close()
                } catch (e: IOException) {
                    val cause = RuntimeException("[NIO] Couldn't close socket channel (channel: $s).", e)
                    client.publishCloseError(cause)
                    throw cause
                }

                val cause = VccSystemException("[NIO] Exception on reading from socket (channel: $s).", e1)
                client.publishReadError(cause)
                throw cause
            }
            TraceLog.trace("[NIO] read ${bytesRead[0]} bytes on channel $s")
        }

        /**
         * Runs on a pool thread. The element is set and checked in handleRead before this is
         * submitted.
         */
        private fun completeRead(ref: ObjectRef<SocketContext?>) {
            ref.element!!.handler.completed(ref.element!!)
        }

        /**
         * An IOException is rethrown unchecked and leaves handleWrite while the writeQueues lock
         * is held, so the request stays at the head of its queue.
         */
        private fun writeFromBuffer(channel: SocketChannel, s: String?, buffer: ByteBuffer) {
            val writtenBytes: Int
            try {
                writtenBytes = channel.write(buffer)
                TraceLog.trace("[NIO] written $writtenBytes bytes on channel $s")
            } catch (e1: IOException) {
                throw RuntimeException(e1)
            }

            TraceLog.trace("[NIO] written $writtenBytes  bytes to socket on channel $s")
        }

        /**
         * Runs on a pool thread, so resolving the host and connecting never block the selector
         * loop.
         */
        private fun connectInBackground(
            client: NioClient,
            args: SocketContext,
            hostname: String,
            port: Int
        ) {
            try {
                client.connectAsyncImpl(args, hostname, port)
            } catch (e1: IOException) {
                throw VccSystemException("Error occured during a tcp connection.", e1)
            }
        }
    }

    private var stopped = false
    private val selectorHolder: Lazy<Selector> = lazy { SelectorProvider.provider().openSelector() }
    private val threadPoolHolder: Lazy<ExecutorService> = lazy { Executors.newCachedThreadPool(threadFactory) }
    private val changeRequests = LinkedList<ChannelRegistration>()
    private val channelIds = HashMap<SocketChannel, String?>()
    private val writeQueues = HashMap<SocketChannel, MutableList<SocketContext>>()
    private val readHandlers = HashMap<SocketChannel, SocketContext>()
    private val completionSyncObject = NamedLock("completionHandlesSyncObject")
    private val connectHandlers = HashMap<SocketChannel, SocketContext>()

    /**
     * Handles a Requested Channel Connect operation that has been initiated asynchronously.
     *
     * @param args
     * Method arguments.
     * @param hostname
     * The hostname to be resolved.
     * @param port
     * The port number to be used.
     */
    private fun connectAsyncImpl(args: SocketContext, hostname: String, port: Int) {
        // Exceptions in the locked block are only logged. connComplete then stays false, so the
        // handler is not called for a failed connect.
        val channelId = channelIds[args.channel]
        var connComplete = false

        // synchronize on the same object we hold when completing the connection
        val timedLock = TimedLock(completionSyncObject)
        try {
            timedLock.acquire()
            // On a non-blocking channel this returns true only if the connection was made at once.
            // Otherwise the handler is parked until OP_CONNECT fires.
            connComplete = args.channel.connect(InetSocketAddress(hostname, port))
            Timber.i("[NIO] Connect async called for channel %s", channelId)
            if (!connComplete) {
                Timber.d("[NIO] deferring %s connection completion handler", channelId)
                connectHandlers[args.channel] = args
            }

            // 1: register the channel with the selector
            enqueueChangeRequest(
                ChannelRegistration(args.channel, 1, SelectionKey.OP_CONNECT)
            )
        } catch (e: Exception) {
            Timber.e(e, "connectAsyncImpl error")
        } finally {
            timedLock.release()
        }

        // completion handlers are processed outside the completion lock
        if (connComplete) {
            Timber.i("[NIO] Connection completed immediately on channel %s", channelId)
            args.handler.completed(args)
        }
        // Wakes select() so the selector thread applies the queued registration. Channels are only
        // registered on that thread.
        selector().wakeup()
    }

    private fun selector(): Selector {
        return selectorHolder.value
    }

    /**
     * Handles a pending Channel Connect operation.
     *
     * @param key
     * The SelectionKey representing the Channel Connect operation.
     */
    private fun completeConnection(key: SelectionKey) {
        val channel = channelOf(key)
        val channelId = channelIds[channel]
        Timber.d("[NIO] CompleteConnection called for selection key on channel: %s", channelId)

        // Stays null when no handler was parked. The connect then counts as already completed in
        // connectAsyncImpl, and only the interest switch below runs.
        var completionHandler: SocketContext? = null

        // synchronize on the same object we use when calling socketChannel.connect()
        val timedLock = TimedLock(completionSyncObject)

        try {
            timedLock.acquire()
            // handle a pending completion handler for the channel
            if (connectHandlers.containsKey(channel)) {
                Timber.d("[NIO] CompleteConnection handler found for channel %s. Handling..", channelId)
                completionHandler = connectHandlers[channel]
                // Removed under the lock so a handler is taken at most once, even if OP_CONNECT is
                // selected again.
                connectHandlers.remove(channel)
            } else {
                Timber.w("[NIO] CompleteConnection called but no handler found! Channel: %s", channelId)
            }
        } catch (_e: Exception) {
            Timber.e(_e, "completeConnection error")
        } finally {
            timedLock.release()
        }

        // The completion handler is processed outside the lock
        if (completionHandler != null) {
            Timber.i("[NIO] Connection completed. calling finishConnect(). Channel %s", channelId)

            try {
                // Must succeed before the key moves to OP_READ. On failure the exception leaves
                // before the interest ops change.
                channel.finishConnect()
            } catch (e: IOException) {
                // Cancel the channel's registration with our selector
                key.cancel()
                throw VccSystemException("[NIO] Error on socketchannel.finishconnect() for channel $channelId.", e)
            }
            Timber.i("[NIO] Connection completed on channel %s", channelId)
            completionHandler.handler.completed(completionHandler)
        }
        // Replaces OP_CONNECT, even when no handler was found.
        key.interestOps(SelectionKey.OP_READ)
        selector().wakeup()
    }

    private fun channelOf(key: SelectionKey): SocketChannel {
        return key.channel() as SocketChannel
    }

    private fun threadPool(): ExecutorService {
        return threadPoolHolder.value
    }

    /**
     * Asynchronously connects the channel of the given context to the given host and port.
     */
    fun connectAsync(args: SocketContext, hostname: String, port: Int) {
        Timber.d("[NIO] connectAsync for channel %s", channelIds[args.channel])
        threadPool().execute { connectInBackground(this, args, hostname, port) }
    }

    private fun publishCloseError(cause: RuntimeException) {
        this.eventAggregator.publish(ChannelErrorEvent(cause, ChannelErrorEvent.ChannelErrorType.CLOSE))
    }

    private fun publishReadError(cause: VccSystemException) {
        this.eventAggregator.publish(ChannelErrorEvent(cause, ChannelErrorEvent.ChannelErrorType.READ))
    }

    /**
     * Reads from the channel of the selected key into the pending read request. Once data has
     * been read, its completion handler is called from a thread of the NioClient's
     * internal thread pool.
     */
    private fun handleRead(key: SelectionKey) {
        var bytesRead: Int
        val channel = channelOf(key)
        val channelId = channelIds[channel]
        val completionHandler: ObjectRef<SocketContext?> = ObjectRef<SocketContext?>()

        // Taking the handler out of the map under the lock lets queueRead register the next read
        // while this one completes. Without a pending read the data stays in the socket, and the
        // readable key is selected again on a later pass.
        synchronized(readHandlers) {
            completionHandler.element = readHandlers[channel]
            if (completionHandler.element == null) {
                return
            }
            readHandlers.remove(channel)
        }

        val bytesReadHolder = intArrayOf(0)

        completionHandler.element!!.listener.writeWith(
            { buffer -> readIntoBuffer(bytesReadHolder, channel, key, channelId, this@NioClient, buffer) }, 0
        )
        bytesRead = bytesReadHolder[0]

        // Nothing arrived. No completion is dispatched for this pass.
        if (bytesRead == 0) {
            return
        }

        // -1 is end of stream. The channel is closed and the key cancelled, but the completion
        // below still runs.
        if (bytesRead == -1) {
            TraceLog.trace(Log.ERROR, "[NIO] bytesRead=-1. Closing socket for channel %s", channelId)
            val socket = channelOf(key)
            socket.close()
            key.cancel()
        }

        // Executing client's code in background.
        threadPool().execute {
            completeRead(completionHandler)
        }
    }

    /**
     * Writes the queued send requests to the channel of the selected key and calls the
     * completion handlers of the finished writes on the selector thread.
     */
    private fun handleWrite(key: SelectionKey) {
        val channel = channelOf(key)
        val channelId = channelIds[channel]

        // A write request may come before the channel is connected.
        if (!channel.isConnected()) {
            Timber.d("[NIO] tried to write but not yet connected. Channel %s", channelId)
            return
        }

        val completedWriteHandlers = ArrayList<SocketContext>(2)
        synchronized(writeQueues) {
            // The entry always exists here, because only sendAsync sets OP_WRITE and it creates
            // the queue first.
            val l = writeQueues[channel]!!
            while (!l.isEmpty()) {
                val writeHandler = l[0]
                writeHandler.listener.readWith(
                    { buffer -> writeFromBuffer(channel, channelId, buffer) }, writeHandler.listener.remaining()
                )
                // A partial write stops the loop, so requests on one channel go out strictly in
                // queue order.
                if (writeHandler.listener.remaining() > 0) {
                    // The write is not finished yet and stays queued.
                    break
                } else {
                    // Cleanup before invoking the write handler.
                    l.removeAt(0)
                    TraceLog.trace("[NIO] write completed. Adding handler to completed list")
                    // Notify after the current write has completed.
                    completedWriteHandlers.add(writeHandler)
                }
            }

            if (l.isEmpty()) {
                // We wrote away all data, so we're no longer interested
                // in writing on this socket. Switch back to waiting for
                // data.
                TraceLog.trace("[NIO] Nothing else to write. Unselecting OP_WRITE. Channel %s", channelId)
                // interestOps replaces the set. OP_WRITE is dropped and reading resumes.
                key.interestOps(SelectionKey.OP_READ)
            }
        }

        // Handlers run after the lock is released, so sendAsync from other threads is not blocked
        // by handler code.
        completedWriteHandlers.forEach { writeHandler ->
            writeHandler.handler.completed(writeHandler)
        }
    }

    fun openChannel(hostname: String?, port: Int, channelId: String?): SocketChannel {
        // Create a non-blocking socket channel
        val socketChannel = SocketChannel.open()
        // Selector registration requires non-blocking mode.
        socketChannel.configureBlocking(false)
        var socket = socketChannel.socket()
        // A 1 MiB receive buffer, a 5120-byte send buffer, and Nagle's algorithm disabled so small
        // writes are sent at once.
        socket.setReceiveBufferSize(1048576)
        socket.setSendBufferSize(5120)
        socket.setTcpNoDelay(true)
        Timber.i("[NIO] Registering tcp channel %s", channelId)
        channelIds.put(socketChannel, channelId)
        return socketChannel
    }

    /**
     * The main processing loop for the NIO channel implementation. The loop is
     * responsible for channel selector processing.
     */
    override fun run() {
        Timber.i("[NIO] running selector loop")
        while (!this.stopped) {
            try {
                // Process any pending changes
                synchronized(changeRequests) {
                    for (change in changeRequests) {
                        when (change.keyIndex) {
                            // 2: change the interest ops of the channel
                            2 -> {
                                val key = channelIds[change.channel]
                                val ops = change.slot
                                TraceLog.trace("[NIO] ChangeRequest:ChangeOps for channel $key . Request ops: $ops")
                                val selectionKey = change.channel.keyFor(selector())
                                if (selectionKey == null) {
                                    Timber.d(
                                        "[NIO] Socket channel (%s) is no longer registered with the selector",
                                        channelIds[change.channel]
                                    )
                                    break
                                }
                                selectionKey.interestOps(change.slot)
                            }

                            // 1: register the channel with the selector
                            1 -> {
                                Timber.d("[NIO] ChangeRequest:Register for channel %s", channelIds[change.channel])
                                change.channel.register(selector(), change.slot)
                            }

                            else -> {
                                throw VccSystemException(
                                    "[NIO] not supported rqeuest type: ${change.keyIndex}"
                                )
                            }
                        }
                    }
                    // Every request is applied once and then dropped.
                    changeRequests.clear()
                }

                // Wait for an event one of the registered channels
                selector().select()

                // shutdown() sets stopped and wakes select(), so the loop exits without handling
                // the selected keys.
                if (this.stopped) {
                    break
                }

                // Iterate over the set of keys for which events are available
                val iterator = selector().selectedKeys().iterator()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    // The selector never clears selectedKeys itself. Without this remove, a key
                    // would be handled again on the next pass.
                    iterator.remove()

                    // Keys of closed channels or cancelled keys stay in the set until the next
                    // select. They are skipped here.
                    if (!key.isValid()) {
                        Timber.e("[NIO] key invalid")
                        continue
                    }

                    when {
                        // Check what kind of NIO operation is ready on this key
                        key.isConnectable -> {
                            Timber.d("[NIO] isConnectable key selected. Completing connection")
                            completeConnection(key)

                        }

                        key.isReadable -> {
                            handleRead(key)
                        }

                        key.isWritable -> {
                            handleWrite(key)
                        }
                    }
                }
            } catch (_e: ClosedChannelException) {
                this.stopped = true
                throw VccSystemException("[NIO] Closed channel exception:", _e)
            } catch (_e: IOException) {
                this.stopped = true
                throw VccSystemException("[NIO] IOException", _e)
            } catch (e: CancelledKeyException) {
                // can happen if a socket is closed just before the selector
                // starts selecting
                Timber.w("[NIO] Cancelled key exception during selecting. %s", e)
            }
        }
        Timber.i("Finishing the nioclient selector thread")
    }

    /**
     * Initiates an asynchronous send to the channel of the given context. Once all
     * of its data has been written, its completion handler will be called from the
     * selector thread.<br></br>
     * Multiple calls for the same channel will queue the operation.<br></br>
     * This method should not block.
     */
    fun sendAsync(args: SocketContext) {
        val channelId = channelIds[args.channel]
        TraceLog.trace("[NIO] [$channelId] send async request. packet size: ${args.listener.remaining()}")
        synchronized(writeQueues) {
            // Each channel gets its queue on the first send.
            if (!writeQueues.containsKey(args.channel)) {
                writeQueues[args.channel] = LinkedList()
            }
            val l = writeQueues[args.channel]
            l?.add(args)
        }

        // Indicate we want the interest ops set changed (2: change ops)
        this.enqueueChangeRequest(
            ChannelRegistration(args.channel, 2, SelectionKey.OP_WRITE)
        )

        // Wakeup the selector thread so we get notified of
        // the interest ops change
        selector().wakeup()
    }

    /**
     * Adds a channel status change to the pending change requests, processed by the
     * selector loop.
     */
    private fun enqueueChangeRequest(request: ChannelRegistration) {
        synchronized(this.changeRequests) {
            this.changeRequests.add(request)
        }
    }

    /**
     * Registers a pending read for the channel of the given socket context. Only one
     * read may be pending per channel.
     */
    fun queueRead(args: SocketContext) {
        synchronized(readHandlers) {
            // Only one read may be pending per channel. A second call throws and leaves the first
            // request in place.
            if (readHandlers.containsKey(args.channel)) {
                throw VccSystemException("[NIO] Another read is pending at the moment")
            }
            readHandlers.put(args.channel, args)
        }
        // The selector is woken so a readable key left unread in handleRead is selected again.
        selector().wakeup()
    }

    /**
     * Stops the selector loop and shuts down the internal thread pool.
     */
    fun shutdown() {
        Timber.d("Shutting down NIO")
        // Setting the flag before the wakeup makes the loop see it when select() returns.
        stopped = true
        selector().wakeup()

        threadPool().shutdown()
        try {
            // This waits up to 3 s for running completions. Tasks that are still running after
            // that are left alone.
            if (!threadPool().awaitTermination(3000, TimeUnit.MILLISECONDS)) {
                Timber.w("NIO threadpool did not terminate in a specified time")
            }
        } catch (e: InterruptedException) {
            Timber.w("Error during nio threadpool termination. %s", e)
        }
        Timber.d("NIO down")
    }
}
