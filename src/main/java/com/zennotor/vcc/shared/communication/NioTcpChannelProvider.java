/*
 * Sends and receives framed media content over one non-blocking TCP socket per content type,
 * driven by NioClient completion callbacks. initializeProvider starts an asynchronous connect.
 * Until onConnectCompleted runs, send parks content in connectBufferQueue. That handler then
 * starts the read loop, sends the initial frame without data processing, flushes the buffer in
 * order and sets socketInitialized. From then on, send goes through the queueing policy, and each
 * completed send carrying an Integer attachment removes that sequence number and sends the
 * policy's last entry. Received bytes go to the inherited transmission frame picker, and reads are
 * re-queued until close sets isClosed.
 */
package com.zennotor.vcc.shared.communication;

import com.zennotor.util.nio.Action3;
import com.zennotor.util.nio.CompletionHandler;
import com.zennotor.util.nio.NioClient;
import com.zennotor.util.nio.SocketContext;
import com.zennotor.vcc.android.logging.TraceLog;
import com.zennotor.vcc.shared.communication.queueing.IChannelQueueingPolicy;
import com.zennotor.vcc.shared.communication.queueing.ITcpChannelModifier;
import com.zennotor.vcc.shared.transmission.ByteHelper;
import com.zennotor.vcc.shared.transmission.InitialFrameContent;
import com.zennotor.vcc.shared.transmission.MediaContent;
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes;
import com.zennotor.vcc.shared.transmission.TransmissionFrame;

import java.io.IOException;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.List;

import serialization2.ByteSegment;
import serialization2.Serializer;
import serialization2.SerializationStream;
import serialization2.SerializationStreamPool;
import serialization2.SerializationWriter;
import timber.log.Timber;

public class NioTcpChannelProvider extends ChannelProviderBase {

    /**
     * Set only by close. Checked before building a send, before queueing a read and before
     * handling received data, so no new socket work starts after close.
     */
    private boolean isClosed;
    private ITcpChannelModifier channelModifier;
    private final TransmissionContentTypes contentType;
    private final String channelId;
    /**
     * Written inside the connectBufferQueue lock after the buffer has been drained; send reads it
     * before and inside that lock.
     */
    private boolean socketInitialized;
    /**
     * Serializes access to channelQueueingPolicy between send calls and send-completion callbacks,
     * which may run on different threads.
     */
    private final Object channelQueueingPolicyLock;
    private IChannelQueueingPolicy channelQueueingPolicy;
    private String hostname;
    private int port;
    /**
     * One growable scratch stream shared by every send on this provider: the body is serialized
     * here, moved into the pooled stream and then cleared.
     */
    private SerializationStream sendTempStream;
    /**
     * The single read context reused for every receive; its stream is created with a capacity of
     * 32768 bytes.
     */
    private SocketContext receiveSocketArgs;
    private final SerializationStreamPool serializationStreamPool;
    private Action3 channelProviderClosedListener;

    /**
     * Content handed to send before the connection is up, flushed in FIFO order by
     * onConnectCompleted.
     */
    private List<MediaContent> connectBufferQueue = new ArrayList<MediaContent>();

    private final NioClient nioClient;
    private final SocketChannel socketChannel;

    private void sendContent(MediaContent content) {
        sendContent(content, false, content.sequenceNo);
    }

    private void sendContent(Serializer bytes, boolean sendWithoutDataProcessing) {
        sendContent(bytes, sendWithoutDataProcessing, -1);
    }

    /**
     * Builds one framed packet. Header space is reserved in a pooled stream, and the body is
     * serialized into sendTempStream. The body is then copied unchanged or passed through
     * prepareDataBeforeSend into the pooled stream, and the header is written last with the body
     * length. The sequence number travels as the context attachment so onSendCompleted can clear
     * it from the queueing policy.
     */
    private void sendContent(final Serializer bytes, final boolean sendWithoutDataProcessing, final int sequenceNo) {
        if (isClosed) {
            return;
        }

        final SocketContext args = new SocketContext(this.socketChannel, this.serializationStreamPool.acquire(), new CompletionHandler() {
            @Override
            public void completed(SocketContext argz) {
                NioTcpChannelProvider.this.onSendCompleted(argz);

                // The pooled stream goes back to the pool only after onSendCompleted has run for
                // this send.
                serializationStreamPool.recycle(argz.listener);
            }
        }, sequenceNo);

        final SerializationStream stream = args.listener;
        // Space for the frame header is reserved first and filled once the body length is known.
        SerializationWriter writer = stream.reserveWrite(TransmissionFrame.getHeaderLength());

        bytes.serialize(sendTempStream);
        ByteSegment segment = sendTempStream.toSegment();
        TraceLog.trace("Sending media content on channel %s of length %s. Bytes: %s",
                contentType,
                segment.getLength(),
                ByteHelper.convertByteArrayToString(segment.getData(), segment.getOffset(), segment.getLength()));

        if (sendWithoutDataProcessing) {
            stream.writeStream(sendTempStream);
        } else {
            this.prepareDataBeforeSend(sendTempStream, stream);
        }

        // Clearing is required because sendTempStream is reused by the next send; without it old
        // body bytes would be prefixed to the next packet.
        sendTempStream.clear();

        // The pooled stream's remaining() after the body is written is the length placed in the
        // reserved header.
        int bodyLength = args.listener.remaining();
        TransmissionFrame.serializeToStream(writer, bodyLength);

        TraceLog.trace(channelId + "Async send " + sequenceNo);

        // Checked again because close can happen while the packet is being built; in that case the
        // packet is not handed to NioClient.
        if (!this.isClosed) {
            this.nioClient.sendAsync(args);
        }
    }

    /**
     * Opens the channel at construction but does not connect; initializeProvider must be called
     * before any data flows. The queueing policy comes from the modifier, so its kind depends on
     * the content type.
     */
    public NioTcpChannelProvider(NioClient nioClient, String hostname, int port, TransmissionContentTypes contentType, final ITcpChannelModifier channelModifier) throws IOException {
        super(contentType);

        this.channelProviderClosedListener = null;
        this.channelQueueingPolicyLock = new Object();
        this.channelId = "[" + contentType.toString() + "] ";
        this.nioClient = nioClient;
        this.socketInitialized = false;
        this.contentType = contentType;
        this.channelModifier = channelModifier;
        this.channelQueueingPolicy = channelModifier.createQueueingPolicy();
        this.hostname = hostname;
        this.port = port;
        this.socketChannel = this.nioClient.openChannel(this.hostname, this.port, contentType.toString());
        this.sendTempStream = SerializationStream.createGrowable("SendTempStream-" + this.contentType);
        SerializationStream receiveStream = SerializationStream.create(32768, "SerializationStream-" + this.contentType);
        this.receiveSocketArgs = new SocketContext(socketChannel, receiveStream, new CompletionHandler() {
            @Override
            public void completed(SocketContext argz) {
                NioTcpChannelProvider.this.onReceiveCompleted(argz);
            }
        }, null);
        this.serializationStreamPool = new SerializationStreamPool("Channel " + contentType);
    }

    /**
     * The attachment is the InitialFrameContent passed to initializeProvider. Reading is queued
     * first. The initial frame is sent before any buffered content. Buffered content goes straight
     * to sendContent and bypasses the queueing policy.
     */
    private void onConnectCompleted(SocketContext args) {
        final InitialFrameContent initialFrameContent = (InitialFrameContent) args.attachment;

        Timber.i(channelId + "onConnectCompleted");
        startReceiving();

        Serializer bytes = this.prepareInitialFrameBytesBeforeSend(initialFrameContent);
        this.sendContent(bytes, true);

        synchronized (this.connectBufferQueue) {
            Timber.d(channelId + "connected. Sending " + connectBufferQueue.size() + " buffered packets.");

            while (this.connectBufferQueue.size() > 0) {
                this.sendContent(this.connectBufferQueue.remove(0));
            }

            // Set while still holding the buffer lock, so a concurrent send either adds to the
            // buffer before it is drained or sees true and uses the queueing policy.
            this.socketInitialized = true;
        }
    }

    /**
     * Every received chunk is appended to the frame picker. Complete frames are published, and the
     * picker's frame buffer released, only once publishingStarted is true. Before that, bytes
     * accumulate in the picker. In both cases the receive stream is compacted and the next read is
     * queued.
     */
    private void onReceiveCompleted(SocketContext argz) {
        if (this.isClosed) {
            return;
        }

        TraceLog.trace("Receive completed on channel %s", contentType);

        if (this.publishingStarted) {
            TraceLog.trace("Appending %s bytes on %s channel",
                    argz.listener.remaining(),
                    contentType);

            this.transmissionFramePicker.appendData(argz.listener);
            this.publishMediaContent();

            this.transmissionFramePicker.releaseFrameBuffer();
            argz.listener.compact();
        } else {
            TraceLog.trace("Channel %s not yet publishing. Appending %s bytes to transmission frame picker.",
                    contentType,
                    argz.listener.remaining());
            this.transmissionFramePicker.appendData(argz.listener);
            argz.listener.compact();
        }

        this.startReceiving();
    }

    /**
     * A send whose attachment is an Integer clears that sequence number from the policy and
     * immediately sends the policy's current last entry, so each completion sends at most one
     * further packet.
     */
    private void onSendCompleted(SocketContext argz) {
        Integer nseq = argz.attachment instanceof Integer ? (Integer) argz.attachment : null;

        if (nseq != null) {
            synchronized (channelQueueingPolicyLock) {
                channelQueueingPolicy.remove(nseq);
                sendLastFromQueue();
            }
        }

        TraceLog.trace(channelId + "send " + argz.attachment + " completed");
    }

    /**
     * Sends nothing when getLast returns null. Both callers hold channelQueueingPolicyLock while
     * calling this.
     */
    private void sendLastFromQueue() {
        MediaContent last = channelQueueingPolicy.getLast();

        if (last != null) {
            sendContent(last);
        }
    }

    /**
     * Adding and sending under one lock keeps the queue consistent with concurrent completion
     * callbacks.
     */
    private void sendThroughQueuePolicy(MediaContent content) {
        synchronized (channelQueueingPolicyLock) {
            channelQueueingPolicy.addToQueue(content);
            sendLastFromQueue();
        }
    }

    /**
     * Queues one read on the shared receive context; onReceiveCompleted calls this again, forming
     * the read loop.
     */
    private void startReceiving() {
        if (!this.isClosed) {
            TraceLog.trace(channelId + "start receiving");
            this.nioClient.queueRead(this.receiveSocketArgs);
        }
    }

    @Override
    public boolean supportsReconnecting() {
        return true;
    }

    @Override
    public void setChannelProviderFailedHandler(Action3 action) {
    }

    /**
     * Only the first call closes the socket and notifies the closed listener. An IOException while
     * closing is logged, and the listener is still notified.
     */
    @Override
    public void close() {
        if (this.isClosed) {
            return;
        }

        this.isClosed = true;

        try {
            this.socketChannel.close();
        } catch (IOException e) {
            Timber.e(this.channelId + "Error on closing channel: " + e.toString());
            e.printStackTrace();
        }

        if (this.channelProviderClosedListener != null) {
            this.channelProviderClosedListener.handle();
        }
    }

    /**
     * Starts the asynchronous connect with the initial frame content as attachment; the modifier
     * may alter the context before connectAsync is called.
     */
    @Override
    public void initializeProvider(final InitialFrameContent initialFrameContent) {
        Timber.d("InitialFrameContent:%s", initialFrameContent.toString());

        final SocketContext args = new SocketContext(this.socketChannel, null, new CompletionHandler() {
            @Override
            public void completed(SocketContext argz) {
                NioTcpChannelProvider.this.onConnectCompleted(argz);
            }
        }, initialFrameContent);
        this.channelModifier.modifyConnectEventArgs(args);
        this.nioClient.connectAsync(args, this.hostname, this.port);
    }

    @Override
    public void setChannelProviderConnectedHandler(Action3 action) {

    }

    @Override
    public void send(MediaContent content) {
        // Content is buffered until the connection is established and flushed in onConnectCompleted.
        if (!this.socketInitialized) {
            // Rechecked inside the lock because onConnectCompleted sets the flag under this lock
            // after draining; without it, content could be added to an already drained buffer and
            // never sent.
            synchronized (this.connectBufferQueue) {
                if (!this.socketInitialized) {
                    Timber.d(channelId + "Buffering media content to send on " + this.contentType + " channel. Not connected yet.");
                    this.connectBufferQueue.add(content);
                    return;
                }
            }
        }

        // Once connected, content is queued in the policy, and the policy's last entry is what
        // actually gets sent.
        sendThroughQueuePolicy(content);
    }
}
