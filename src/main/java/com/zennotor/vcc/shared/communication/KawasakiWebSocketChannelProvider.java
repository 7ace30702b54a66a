/*
 * Runs one media channel over a client WebSocket. initializeProvider stores the initial frame and
 * opens the socket on the thread pool. Once connected, that frame, followed by the HMAC bytes, is
 * sent, and then the connected handler runs. Incoming binary messages go to the inherited
 * transmissionFramePicker and are published once publishingStarted is set. send wraps media
 * content in a pooled stream behind a reserved frame header and hands the bytes to the pool for
 * sendBinary. The isClosed and isFailed flags stop receiving and sending after close() or the
 * first error.
 */
package com.zennotor.vcc.shared.communication;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.zennotor.util.nio.Action3;
import com.zennotor.util.threading.ThrowableListener;
import com.zennotor.vcc.android.logging.TraceLog;
import com.zennotor.vcc.shared.transmission.ByteHelper;
import com.zennotor.vcc.shared.transmission.InitialFrameContent;
import com.zennotor.vcc.shared.transmission.MediaContent;
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes;
import com.zennotor.vcc.shared.transmission.TransmissionFrame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import serialization2.ByteSegment;
import serialization2.SerializationStream;
import serialization2.SerializationStreamPool;
import serialization2.SerializationWriter;
import serialization2.Serializer;

import app.sync.SafeThreadFactory2;

import timber.log.Timber;

public class KawasakiWebSocketChannelProvider extends ChannelProviderBase {

    /**
     * Called from onConnectedImpl after the initial frame has been queued for sending; may be
     * null.
     */
    private Action3 channelProviderConnectedHandler;
    /**
     * Called from onFailedImpl at most once per provider; may be null.
     */
    private Action3 channelProviderFailedHandler;

    private ExecutorService threadPool;
    /**
     * Growable scratch stream that content is serialized into before prepareDataBeforeSend copies
     * it into a pooled stream; it is cleared after each send.
     */
    private SerializationStream sendTempStream;
    private final SerializationStreamPool serializationStreamPool;

    private final KawasakiWebSocketFactory kawasakiWebSocketFactory;
    private static String address;
    private InitialFrameContent initialFrameContent;
    private ThrowableListener connectionErrorsListener;
    private boolean isClosed;
    private boolean isFailed;
    private final TransmissionContentTypes contentType;

    /**
     * Written by a pool thread in initializeProvider and read by send and close on other threads,
     * so it is volatile; callers copy it into a local before checking and using it.
     */
    private volatile WebSocket webSocket;
    private SSLContext pinningSSLContext;

    /**
     * Connection timeout handed to setConnectionTimeout, which the library takes in milliseconds.
     */
    private static final int TIMEOUT = 5000;

    /**
     * Each adapter below first calls the library's default handler and then forwards one event to
     * the matching Impl method.
     */
    private final WebSocketAdapter connectedCallback = new WebSocketAdapter() {
        @Override
        public void onConnected(WebSocket ws, Map<String, List<String>> headers) throws Exception {
            super.onConnected(ws, headers);
            onConnectedImpl(ws, headers);
        }
    };

    private final WebSocketAdapter dataCallback = new WebSocketAdapter() {
        @Override
        public void onBinaryMessage(WebSocket ws, byte[] binary) throws Exception {
            super.onBinaryMessage(ws, binary);
            onBinaryMessageImpl(ws, binary);
        }
    };

    private final WebSocketAdapter completedCallback = new WebSocketAdapter() {
        @Override
        public void onDisconnected(WebSocket ws, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(ws, serverCloseFrame, clientCloseFrame, closedByServer);
            onDisconnectedImpl();
        }
    };

    private final WebSocketAdapter connectionErrorCallback = new WebSocketAdapter() {
        @Override
        public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
            super.onError(websocket, cause);
            onErrorImpl(cause);
        }
    };

    /**
     * Logs every handshake header, with name and value appended side by side, before the library
     * default runs.
     */
    private final WebSocketAdapter sendingHandshakeAdapter = new WebSocketAdapter() {
        @Override
        public void onSendingHandshake(WebSocket websocket, final String requestLine, final List<String[]> headers)
                throws Exception {
            StringBuilder msg = new StringBuilder("WebSocket sending handshake adapter on:");
            msg.append(contentType);
            msg.append(", headers: ");
            for (String[] header : headers) {
                msg.append("\n");
                msg.append(header[0]);
                msg.append(header[1]);
            }
            Timber.d(msg.toString());
            super.onSendingHandshake(websocket, requestLine, headers);
        }
    };

    /**
     * Builds the per-channel pools and a cached thread pool from the given factory; the same
     * factory supplies the listener that receives connection errors.
     */
    public KawasakiWebSocketChannelProvider(String address, TransmissionContentTypes contentType, SafeThreadFactory2 threadFactory,
                                            KawasakiWebSocketFactory kawasakiWebSocketFactory) {
        super(contentType);
        this.kawasakiWebSocketFactory = kawasakiWebSocketFactory;
        this.contentType = contentType;
        KawasakiWebSocketChannelProvider.address = address;
        isClosed = false;
        isFailed = false;
        serializationStreamPool = new SerializationStreamPool("Channel " + contentType);
        sendTempStream = SerializationStream.createGrowable("SendTempStream-" + contentType);
        connectionErrorsListener = threadFactory.getThreadThrowableListener();
        threadPool = Executors.newCachedThreadPool(threadFactory);
        TraceLog.trace("threadPool Executors.newCachedThreadPool(threadFactory) for:%s", contentType);
    }

    /**
     * Creates a new, not yet connected socket on each call, with all five adapters registered and
     * permessage-deflate requested; the extra trace listener is added only when TraceLog.ENABLED
     * is set.
     */
    private WebSocket getWebsocket() throws IOException, WebSocketException {
        WebSocket ws = kawasakiWebSocketFactory.setConnectionTimeout(TIMEOUT).createSocket(address)
                .addListener(dataCallback)
                .addListener(connectedCallback)
                .addListener(connectionErrorCallback)
                .addListener(completedCallback)
                .addListener(sendingHandshakeAdapter)
                .addExtension("permessage-deflate");
        if (TraceLog.ENABLED) {
            ws.addListener(new PelvitorKawasakiWebSocketListener(contentType));
        }
        return ws;
    }
    /**
     * Runs on the library's reading thread. Data arriving after close() is dropped. Before
     * publishing starts, bytes are only buffered in the picker; after that, each message is
     * appended, complete frames are published, and then the picker's frame buffer is released.
     */
    private void onBinaryMessageImpl(WebSocket ws, byte[] binary) {
        if (isClosed) return;
        TraceLog.trace("WebSocket Receive completed on channel %s", contentType);

        SerializationStream serializationStream = SerializationStream.wrap(ByteBuffer.wrap(binary));

        if (publishingStarted) {
            TraceLog.trace("Appending %s bytes on %s channel", serializationStream.remaining(), contentType);
            transmissionFramePicker.appendData(serializationStream);
            publishMediaContent();
            transmissionFramePicker.releaseFrameBuffer();
        } else {
            TraceLog.trace("Channel %s not yet publishing. Appending %s bytes to transmission frame picker.", contentType, serializationStream.remaining());
            transmissionFramePicker.appendData(serializationStream);
        }
    }

    /**
     * Uses the ws argument for the send. The connected handler runs once sendContent has queued
     * the frame, not after the bytes have reached the server.
     */
    private void onConnectedImpl(WebSocket ws, Map<String, List<String>> headers) {
        Timber.d("WebSocket connected on:%s with headers:%s", contentType, headers);
        // initialFrameContent must already be set by initializeProvider; the frame goes out with
        // the HMAC bytes appended by prepareInitialFrameBytesBeforeSend.
        Serializer prepared = prepareInitialFrameBytesBeforeSend(initialFrameContent);
        sendContent(prepared, ws);
        Timber.d("WebSocket: initial frame sent on%s", contentType);
        Timber.d("webSocket variable connectedImpl contentType:%s, webSocket:%s, ws:%s",  contentType, webSocket, ws);
        if (channelProviderConnectedHandler != null) {
            channelProviderConnectedHandler.handle();
        }
    }

    private void onDisconnectedImpl() {
        Timber.d("WebSocket closed on:%s", contentType);
    }

    /**
     * Each error is passed to the thread factory's listener, then to onFailedImpl. Exceptions
     * thrown while connecting in initializeProvider arrive here too.
     */
    private void onErrorImpl(Throwable cause) {
        Timber.w("WebSocket error on:%s / :%s", contentType, cause);

        if(connectionErrorsListener!=null) {
            connectionErrorsListener.handle(cause);
        }
        onFailedImpl();
    }

    /**
     * The log line runs on every call. The failed handler runs only on the first failure, and
     * never once close() has set isClosed.
     */
    private void onFailedImpl() {
        Timber.w("WebSocket failed on:%s", contentType);

        if (isFailed || isClosed)
            return;

        this.isFailed = true;
        if (channelProviderFailedHandler != null) {
            channelProviderFailedHandler.handle();
        }
    }

    /**
     * Steps: acquire a pooled stream and reserve header space at its front; serialize content into
     * sendTempStream; let prepareDataBeforeSend write it into the pooled stream; clear the scratch
     * stream; fill in the header; then queue the socket write on the pool.
     */
    private void sendContent(final Serializer content, final WebSocket wsRef) {
        TraceLog.trace("Websocket send content on:%s", contentType);
        if (isClosed || isFailed) {
            Timber.d("sendContent(): failed - websocket is closed or is failed");
            return;
        }

        // The pooled stream is returned to the pool only inside the queued task, after sendBinary.
        final SerializationStream serializationStream = serializationStreamPool.acquire();
        final SerializationWriter headerSpace = serializationStream
                .reserveWrite(TransmissionFrame.getHeaderLength());
        content.serialize(sendTempStream);

        ByteSegment tempSegment = sendTempStream.toSegment();
        TraceLog.trace("Sending media content on channel %s of length %s. Bytes: %s", contentType, tempSegment.getLength(), ByteHelper.convertByteArrayToString(
            tempSegment.getData(), tempSegment.getOffset(), tempSegment.getLength()));
        prepareDataBeforeSend(sendTempStream, serializationStream);
        sendTempStream.clear();

        TraceLog.trace("Media content sent. Recycling buffer on:%s", contentType);
        // The reserved header is filled last, because the length it holds, the stream's
        // remaining() value, is known only after the payload has been written.
        TransmissionFrame.serializeToStream(headerSpace, serializationStream.remaining());
        // Checked again because close() or an error may have set a flag while the content was
        // being serialized.
        if (!isClosed && !isFailed) {
            final ByteSegment internalArrayView = serializationStream.toSegment();
            TraceLog.trace("threadPool execute Executors.newCachedThreadPool(threadFactory) for:%s", contentType);
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // Copies the segment's bytes into a new array, which is what sendBinary
                    // receives.
                    byte[] bytes = internalArrayView.copyRange(internalArrayView.getOffset(),
                            internalArrayView.getLength());
                    if (internalArrayView.getOffset() != 0) {
                        Timber.e("on:%s.FIX ME!!!!!!!!!! OFFSET =" + internalArrayView.getOffset(), contentType);
                    }
                    wsRef.sendBinary(bytes);
                    serializationStreamPool.recycle(serializationStream);
                }
            });
        }
    }

    /**
     * isClosed is set first, so the receive, send and failure paths stop before the socket is torn
     * down. The socket is disconnected and the field cleared only when it is open. The pool then
     * gets up to 3000 ms to finish queued sends; a timeout or an interruption is logged and not
     * rethrown.
     */
    @Override
    public void close() {
        Timber.d("Websocket close on:%s", contentType);

        isClosed = true;
        WebSocket ws = webSocket;

        if (ws != null && ws.isOpen()) {
            ws.disconnect();

            Timber.d("webSocket variable set null 1 contentType:%s, websocket:%s",  contentType, webSocket);
            webSocket = null;
            Timber.d("webSocket variable set null 2 contentType:%s, websocket:%s",  contentType, webSocket);

        }

        threadPool.shutdown();
        try {
            if (!threadPool.awaitTermination(3000, TimeUnit.MILLISECONDS)) {
                Timber.w("WS threadpool did not terminate in a specified time");
            }
        } catch (InterruptedException e) {
            Timber.w("Error during web-socket threadpool termination. " + e);
        }
    }

    /**
     * Must be called before any traffic flows: it stores the frame that onConnectedImpl sends,
     * then connects on a pool thread. Any exception from building or connecting the socket goes to
     * onErrorImpl, which marks the provider failed.
     */
    @Override
    public void initializeProvider(InitialFrameContent initialFrameContent) {
        Timber.d("Initializing provider on:%s. InitialFrameContent:%s", contentType, initialFrameContent.toString());
        this.initialFrameContent = initialFrameContent;

            TraceLog.trace("threadPool initializeprovider Executors.newCachedThreadPool(threadFactory) for:%s", contentType);
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        Timber.d("webSocket variable connect 1 contentType:%s, webSocket:%s",  contentType, webSocket);
                        // The field is assigned before connect(), so send and close can see the
                        // socket while the handshake is still running.
                        webSocket = getWebsocket();
                        webSocket.connect();
                        Timber.d("webSocket variable connect 2 contentType:%s, webSocket:%s",  contentType, webSocket);
                    } catch (Exception ex) {
                        onErrorImpl(ex);
            }

        }
    });
    }


    /**
     * Wraps the initial frame so that CommunicationConstants.SAFE_CHANNEL_HMAC_BYTES follow its
     * own bytes. The returned count is the inner serializer's count plus the HMAC length; for
     * example, 20 bytes of frame plus a 32-byte array gives 52.
     */
    @Override
    protected Serializer prepareInitialFrameBytesBeforeSend(final Serializer bytes) {
        return new Serializer() {

            @Override
            public int serialize(SerializationWriter writer) {

                int writeLength = bytes.serialize(writer);

                writer.writeBytes(CommunicationConstants.SAFE_CHANNEL_HMAC_BYTES, 0, CommunicationConstants.SAFE_CHANNEL_HMAC_BYTES.length);
                writeLength += CommunicationConstants.SAFE_CHANNEL_HMAC_BYTES.length;

                return writeLength;
            }
        };
    }

    /**
     * Content is dropped, not queued, while the socket is missing or not open, for example before
     * connection finishes or after close().
     */
    @Override
    public void send(MediaContent mediaContent) {
        TraceLog.trace("Websocket send on:%s", contentType);
        WebSocket ws = webSocket;
        if (ws != null && ws.isOpen()) {
            sendContent(mediaContent, ws);
        } else {
            TraceLog.trace(5, "Websocket: dropping media content. Socket not opened on:%s", contentType);
        }
    }

    /**
     * Reports that this channel type can be reconnected.
     */
    @Override
    public boolean supportsReconnecting() {
        return true;
    }

    @Override
    public void setChannelProviderConnectedHandler(Action3 channelProviderConnectedHandler) {
        this.channelProviderConnectedHandler = channelProviderConnectedHandler;
    }

    @Override
    public void setChannelProviderFailedHandler(Action3 channelProviderFailedHandler) {
        this.channelProviderFailedHandler = channelProviderFailedHandler;
    }
}
