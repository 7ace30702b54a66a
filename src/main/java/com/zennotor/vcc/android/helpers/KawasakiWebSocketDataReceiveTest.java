/*
 * Measures how fast binary WebSocket messages arrive from a given URL and reports per-second
 * message counts and average bandwidth. performTest stores the URL and two callbacks, initialize
 * resets the tallies and prepares a thread that connects through the injected factory, and
 * startKawasaki starts that thread. Each binary message adds its byte length, a count and an
 * arrival timestamp to static state. A disconnect or terminate runs close, which computes the
 * statistics and hands the per-second buckets to the finished callback. All state is static, so
 * every instance shares one run, and performTest must come before terminate because close reads
 * the list and callback it sets.
 */
package com.zennotor.vcc.android.helpers;

import android.util.Log;

import injection.config.AppScope;
import com.neovisionaries.ws.client.ThreadType;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketListener;
import com.neovisionaries.ws.client.WebSocketState;
import com.zennotor.util.Action0;
import com.zennotor.util.Action2;
import com.zennotor.util.StringUtils;
import com.zennotor.vcc.shared.communication.KawasakiWebSocketFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

@AppScope
public class KawasakiWebSocketDataReceiveTest {
    /**
     * Connection timeout passed to the factory in connect.
     */
    private static final int TIMEOUT = 5000;
    /**
     * Shared completion hook run by both disconnect handlers and by terminate; it ends the run
     * through onCompleted and close.
     */
    private static final Action0 completedCallback = new Action0() {
        @Override
        public void call() {
            KawasakiWebSocketDataReceiveTest.onCompleted();
        }
    };
    /**
     * Set by the connect thread once connect returns, and cleared by close after it disconnects an
     * open socket.
     */
    private static WebSocket webSocket;
    /**
     * Arrival times in epoch milliseconds of each binary message, in arrival order; initialize
     * replaces it with a new list, and updateStats and drawChart read it.
     */
    private static List<Long> receivedTimes;
    private static int receivedCounter = 0;
    /**
     * Running total of payload bytes; holding it as a double makes the bandwidth formula divide in
     * floating point.
     */
    private static double bytesReceived = 0;
    /**
     * Receives the per-second counts and an average-bandwidth text at the end of a run.
     */
    private static Action2<List<Long>, String> onFinishedListener;
    /**
     * Receives each log line together with an android.util.Log level, DEBUG from logd or ERROR
     * from loge.
     */
    private static Action2<Integer, String> onMessageListener;
    private static String address;
    /**
     * Per-second counts, rebuilt from scratch on each drawChart call.
     */
    private static List<Long> framesInSeconds = null;
    /**
     * Adapter that only prints and logs text messages; it does no counting.
     */
    private static WebSocketAdapter webSocketAdapter = new WebSocketAdapter() {
        @Override
        public void onTextMessage(WebSocket websocket, String text) {
            System.out.println(text);
            Timber.d("KAWASAKI ADAPTER onTextMessage:%s", text);
        }
    };
    /**
     * Span between the first and last arrival, and the bandwidth derived from it; updateStats
     * resets and recomputes both.
     */
    private static double testDurationMs;
    private static double avgBandwidthKbps;
    private final KawasakiWebSocketFactory kawasakiWebSocketFactory;
    /**
     * Thread that performs the blocking connect; each initialize call creates a new one.
     */
    Thread kawasakiThred;
    /**
     * Listener that logs every event; its binary handler tallies the same way as the adapter added
     * in connect, and its disconnect handler ends the run the same way.
     */
    private static WebSocketListener webSocketListener = new WebSocketListener() {
        @Override
        public void onTextMessage(WebSocket kawasaki, String text) {
            Timber.d("KAWASAKI onTextMessage");
        }

        @Override
        public void onTextMessage(WebSocket kawasaki, byte[] data) {
            Timber.d("KAWASAKI onTextMessage");
        }

        @Override
        public void handleCallbackError(WebSocket kawasaki, Throwable cause) {
            Timber.d("KAWASAKI handleCallbackError:%s", cause.toString());
        }

        @Override
        public void onBinaryFrame(WebSocket kawasaki, WebSocketFrame frame) {
            Timber.d("KAWASAKI onBinaryFrame:%s", frame);
        }

        @Override
        public void onBinaryMessage(WebSocket kawasaki, byte[] data) {
            Timber.d("KAWASAKI onBinaryMessage:%s/%s", data.length, data);
            int dataLength = data.length;
            long timestamp = System.currentTimeMillis();
            // Logs the size, the time and the count before this message, then bumps the counter,
            // byte total and timestamp list that updateStats and drawChart read.
            KawasakiWebSocketDataReceiveTest.logReceive("Receive completed with:{0}:on:{1}/ALL:{2}", new Object[]{dataLength, timestamp, KawasakiWebSocketDataReceiveTest.getReceivedCounter()});
            KawasakiWebSocketDataReceiveTest.setReceivedCounter(KawasakiWebSocketDataReceiveTest.getReceivedCounter() + 1);
            KawasakiWebSocketDataReceiveTest.setBytesReceived(KawasakiWebSocketDataReceiveTest.getBytesReceived() + dataLength);
            KawasakiWebSocketDataReceiveTest.getReceivedTimes().add(timestamp);
        }

        @Override
        public void onCloseFrame(WebSocket kawasaki, WebSocketFrame frame) {
            Timber.d("KAWASAKI onCloseFrame");
        }

        @Override
        public void onConnectError(WebSocket kawasaki, WebSocketException exception) {
            Timber.d("KAWASAKI onConnectionError");
        }

        @Override
        public void onConnected(WebSocket kawasaki, Map<String, List<String>> headers) {
            Timber.d("KAWASAKI onConnected:%s", headers);
        }

        @Override
        public void onContinuationFrame(WebSocket kawasaki, WebSocketFrame frame) {
            Timber.d("KAWASAKI onContinuationFrame");
        }

        @Override
        public void onDisconnected(WebSocket kawasaki, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
            Timber.d("KAWASAKI onDisconnected");
            KawasakiWebSocketDataReceiveTest.getCompletedCallback().call();
        }

        @Override
        public void onError(WebSocket kawasaki, WebSocketException cause) {
            Timber.d("KAWASAKI onError");
        }

        @Override
        public void onFrame(WebSocket kawasaki, WebSocketFrame frame) {
            Timber.d("KAWASAKI onFrame:%s", frame);
        }

        @Override
        public void onFrameError(WebSocket kawasaki, WebSocketException cause, WebSocketFrame frame) {
            Timber.d("KAWASAKI onFrameError");
        }

        @Override
        public void onFrameSent(WebSocket kawasaki, WebSocketFrame frame) {
            Timber.d("KAWASAKI onFrameSent:%s", frame);
        }

        @Override
        public void onFrameUnsent(WebSocket kawasaki, WebSocketFrame frame) {
            Timber.d("KAWASAKI onFrameUnsent");
        }

        @Override
        public void onMessageDecompressionError(WebSocket kawasaki, WebSocketException cause, byte[] compressed) {
            Timber.d("KAWASAKI onMessageDecompressionError");
        }

        @Override
        public void onMessageError(WebSocket kawasaki, WebSocketException cause, List<WebSocketFrame> frames) {
            Timber.d("KAWASAKI onMessageError");
        }

        @Override
        public void onPingFrame(WebSocket kawasaki, WebSocketFrame frame) {
            Timber.d("KAWASAKI onPingFrame");
        }

        @Override
        public void onPongFrame(WebSocket kawasaki, WebSocketFrame frame) {
            Timber.d("KAWASAKI onPongFrame");
        }

        @Override
        public void onSendError(WebSocket kawasaki, WebSocketException cause, WebSocketFrame frame) {
            Timber.d("KAWASAKI onSendError");
        }

        @Override
        public void onSendingFrame(WebSocket kawasaki, WebSocketFrame frame) {
            Timber.d("KAWASAKI onSendingFrame:%s", frame);
        }

        @Override
        public void onSendingHandshake(WebSocket kawasaki, String requestLine, List<String[]> headers) {
            Timber.d("KAWASAKI onSendingHandshake:%s/%s", requestLine, headers);
        }

        @Override
        public void onStateChanged(WebSocket kawasaki, WebSocketState newState) {
            Timber.d("KAWASAKI onStateChanged:%s", newState);
        }

        @Override
        public void onTextFrame(WebSocket kawasaki, WebSocketFrame frame) {
            Timber.d("KAWASAKI onTextFrame");
        }

        @Override
        public void onTextMessageError(WebSocket kawasaki, WebSocketException cause, byte[] data) {
            Timber.d("KAWASAKI onTextMessageError");
        }

        @Override
        public void onThreadCreated(WebSocket kawasaki, ThreadType threadType, Thread thread) {
            Timber.d("KAWASAKI onThreadCreated:%s/%s", threadType, thread);
        }

        @Override
        public void onThreadStarted(WebSocket kawasaki, ThreadType threadType, Thread thread) {
            Timber.d("KAWASAKI onThreadStarted:%s/%s", threadType, thread);
        }

        @Override
        public void onThreadStopping(WebSocket kawasaki, ThreadType threadType, Thread thread) {
            Timber.d("KAWASAKI onThreadStopping:%s/%s", threadType, thread);
        }

        @Override
        public void onUnexpectedError(WebSocket kawasaki, WebSocketException cause) {
            Timber.d("KAWASAKI onUnexpectedError");
        }
    };

    public KawasakiWebSocketDataReceiveTest(KawasakiWebSocketFactory kawasakiWebSocketFactory) {
        this.kawasakiWebSocketFactory = kawasakiWebSocketFactory;

    }

    /**
     * Buckets arrival times into per-second counts and delivers them with the bandwidth text from
     * updateStats, so updateStats must run first.
     */
    private static void drawChart() {
        framesInSeconds = new ArrayList();
        // The reference time is the first arrival; with no arrivals the loop is skipped and an
        // empty list is delivered.
        long secondTime = Long.MIN_VALUE;
        if (receivedTimes.size() > 0) {
            secondTime = (Long) receivedTimes.get(0);
        }

        long framesInSecond = 0L;
        long seconds = 0L;

        // counts received frames per elapsed second since the first frame
        for (int i = 0; i < receivedTimes.size(); ++i) {
            long timeStamp = (Long) receivedTimes.get(i);
            ++framesInSecond;
            // A bucket closes when a frame arrives more than seconds*1000 ms after the first one,
            // and the closing frame counts in it. Example with offsets 0, 100, 1200, 1500, 2100
            // ms: 0 is not > 0; 100 > 0 closes [2]; 1200 > 1000 closes [1]; 1500 is not > 2000;
            // 2100 > 2000 closes [2]; result [2, 1, 2]. Frames after the last close are not
            // appended, and a long gap closes only one bucket.
            if (timeStamp - secondTime > 1000L * seconds) {
                framesInSeconds.add(framesInSecond);
                ++seconds;
                framesInSecond = 0L;
            }
        }

        onFinishedListener.call(framesInSeconds, StringUtils.format("Average bandwidth [kbps]: {0}", avgBandwidthKbps));
    }

    /**
     * Ends a run by disconnecting an open socket, then computes the statistics that drawChart
     * reads.
     */
    private static void close() {
        logd("Closed");
        // The null check lets close run when connect failed or the socket is already gone; the
        // field is cleared only when the socket was open.
        if (webSocket != null && webSocket.isOpen()) {
            webSocket.disconnect();
            webSocket = null;
        }

        updateStats();
        drawChart();
    }

    static void onCompleted() {
        close();
    }

    /**
     * Package-level wrapper through which the connect thread reaches the private connect.
     */
    static WebSocket openSocket(KawasakiWebSocketFactory kawasakiWebSocketFactory) throws Exception {
        return KawasakiWebSocketDataReceiveTest.connect(kawasakiWebSocketFactory);
    }

    /**
     * Resets the tallies before the thread exists, so this run's callbacks start from zero;
     * updateStats here reports zero bytes through the message listener.
     */
    private void initialize() {
        receivedTimes = new ArrayList();
        receivedCounter = 0;
        bytesReceived = 0.0D;
        updateStats();

        kawasakiThred = new Thread(new Runnable() {
            public void run() {
                try {
                    // The socket is stored only after connect returns; if connect throws, a
                    // warning is logged and webSocket keeps its previous value.
                    webSocket = openSocket(kawasakiWebSocketFactory);
                } catch (Exception ex) {
                    Timber.w(ex, "ERROR KAWASAKI initialize error");
                }

            }
        });
    }

    /**
     * Formats with StringUtils placeholders such as {0} and forwards at DEBUG level; any failure,
     * including a listener that is still null, is logged to Timber instead of thrown.
     */
    private static void logd(String format, Object... args) {
        try {
            String message = StringUtils.format(format, args);
            onMessageListener.call(Log.DEBUG, message);
        } catch (Exception ex) {
            Timber.e(ex, "Error on logging");
        }
    }

    /**
     * Formats the message with the exception as its only argument and forwards at ERROR level,
     * with the same failure handling as logd.
     */
    private static void loge(String message, Throwable exception) {
        try {
            message = StringUtils.format(message, exception);
            onMessageListener.call(Log.ERROR, message);
        } catch (Exception ex) {
            Timber.e(ex, "Error on logging");
        }
    }

    static void logReceive(String format, Object[] arg) {
        logd(format, arg);
    }

    /**
     * Builds the socket with the timeout, the stored address, a tally listener, a disconnect
     * listener and permessage-deflate, then calls connect, which blocks until the handshake
     * finishes or fails.
     */
    private static WebSocket connect(KawasakiWebSocketFactory factory) throws Exception {
        WebSocket ws = factory
                .setConnectionTimeout(TIMEOUT)
                .createSocket(address)
                .addListener(new WebSocketAdapter() {
                    @Override
                    public void onBinaryMessage(WebSocket websocket, byte[] data) throws Exception {
                        super.onBinaryMessage(websocket, data);

                        int dataLength = data.length;
                        long timestamp = System.currentTimeMillis();
                        // Same tally as the static listener: logs using the count before this
                        // message, then updates the counter, bytes and timestamps.
                        KawasakiWebSocketDataReceiveTest.logReceive("Receive completed with:{0}:on:{1}/ALL:{2}", new Object[]{dataLength, timestamp, KawasakiWebSocketDataReceiveTest.getReceivedCounter()});
                        KawasakiWebSocketDataReceiveTest.setReceivedCounter(KawasakiWebSocketDataReceiveTest.getReceivedCounter() + 1);
                        KawasakiWebSocketDataReceiveTest.setBytesReceived(KawasakiWebSocketDataReceiveTest.getBytesReceived() + dataLength);
                        KawasakiWebSocketDataReceiveTest.getReceivedTimes().add(timestamp);
                    }
                })
                .addListener(new WebSocketAdapter() {
                    @Override
                    public void onDisconnected(WebSocket ws, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                        super.onDisconnected(ws, serverCloseFrame, clientCloseFrame, closedByServer);
                        Timber.d("KAWASAKI onDisconnected");
                        // A disconnect by either the server or the client ends the run through the
                        // shared completion hook.
                        KawasakiWebSocketDataReceiveTest.getCompletedCallback().call();
                    }
                })
                .addExtension("permessage-deflate")
                .connect();
        return ws;
    }

    /**
     * A Thread can be started only once, which is why initialize builds a new one for each run.
     */
    private void startKawasaki() {
        kawasakiThred.start();
    }

    public void performTest(String url, Action2<List<Long>, String> onFinishedListener, Action2<Integer, String> onMessageListener) {
        // These writes go to static fields, so a later performTest on any instance replaces the
        // URL and callbacks of a run in progress.
        this.address = url;
        this.onFinishedListener = onFinishedListener;
        this.onMessageListener = onMessageListener;

        // The fields above feed the connect thread, and initialize must build that thread before
        // startKawasaki starts it.
        initialize();
        startKawasaki();
    }

    /**
     * Ends the run from outside through the same path as a disconnect: close, the statistics and
     * the finished callback.
     */
    public void terminate(){
        completedCallback.call();
    }

    /**
     * Duration is the last arrival minus the first; bits divided by seconds, then by 1000, gives
     * kbps. Example: 250000 bytes over 2000 ms is 2,000,000 bits / 2 s / 1000 = 1000 kbps. A
     * single arrival gives a duration of 0, and double division then yields Infinity rather than
     * throwing.
     */
    private static void updateStats() {
        testDurationMs = 0.0D;
        avgBandwidthKbps = 0.0D;
        if (receivedTimes != null && receivedTimes.size() > 0) {
            testDurationMs = (double)((Long)receivedTimes.get(receivedTimes.size() - 1) - (Long)receivedTimes.get(0));

            try {
                avgBandwidthKbps = bytesReceived * 8.0D / (testDurationMs / 1000.0D) / 1000.0D;
            } catch (Exception ex) {
                loge("updateStats error", ex);
                // If the computation throws, the largest double value is reported.
                avgBandwidthKbps = 1.7976931348623157E308D;
            }
        }

        // Logged even with no arrivals, in which case both values are 0.
        logd("Bytes received :{0}, Average bandwidth [kbps]: {1}", bytesReceived, avgBandwidthKbps);
    }

    static KawasakiWebSocketFactory getKawasakiWebSocketFactory(KawasakiWebSocketDataReceiveTest test) {
        return test.kawasakiWebSocketFactory;
    }

    /**
     * The list is returned as is, so the listeners' adds go straight into the run's data.
     */
    static List getReceivedTimes() {
        return receivedTimes;
    }

    static void setWebSocket(WebSocket webSocket) {
        KawasakiWebSocketDataReceiveTest.webSocket = webSocket;
    }

    static double getBytesReceived() {
        return bytesReceived;
    }

    static void setBytesReceived(double bytesReceived) {
        KawasakiWebSocketDataReceiveTest.bytesReceived = bytesReceived;
    }

    static int getReceivedCounter() {
        return receivedCounter;
    }

    static void setReceivedCounter(int receivedCounter) {
        KawasakiWebSocketDataReceiveTest.receivedCounter = receivedCounter;
    }

    static Action0 getCompletedCallback() {
        return completedCallback;
    }
}
