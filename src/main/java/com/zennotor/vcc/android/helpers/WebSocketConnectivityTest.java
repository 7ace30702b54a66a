/*
 * Checks whether a WebSocket connection to the configured server works. It connects, sends one
 * binary frame filled with 0xFF bytes, and passes only if a frame whose content equals that
 * payload comes back. perform copies addresses and timeouts from the configuration into fields,
 * then starts an AsyncTask on the thread pool. That task connects and sends, while its listeners,
 * a 30 second timer and its own catch block all funnel into sendResult. sendResult reports to the
 * callback at most once per task, after one extra attempt on failure. The outer fields hold
 * settings and progress flags shared by every task started from this instance.
 */
package com.zennotor.vcc.android.helpers;

import android.os.AsyncTask;

import app.config4.InteractionConfig;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.logging.TraceLog;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.KawasakiWebSocketFactory;
import com.zennotor.vcc.shared.communication.PelvitorKawasakiWebSocketListener;
import com.zennotor.vcc.shared.transmission.InitialFrameContent;
import com.zennotor.vcc.shared.transmission.TransmissionFrame;
import com.zennotor.vcc.shared.transmission.TransmissionFramePicker;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;

import timber.log.Timber;

@Singleton
public class WebSocketConnectivityTest {
    /**
     * Number of extra attempts after a failure. With 1, a first failure starts a second task
     * (retestCounter goes from 0 to 1), and a second failure reports false because 1 < 1 is false.
     */
    private static final int MAX_RETESTS = 1;

    private final KawasakiWebSocketFactory kawasakiWebSocketFactory;

    private int maxTestDurationMillis;
    private String wssServerAddress;
    private boolean secureTransmission;
    /**
     * Shared by all tasks of this instance and only ever incremented, in sendResult.
     */
    private int retestCounter = 0;
    /**
     * Timer that calls sendResult if no other event ends the test first; sendResult disposes it so
     * it cannot fire after a result is reported.
     */
    private Disposable wssConnectivityTimeoutDisposable;
    /**
     * Set by onConnectedImpl and combined with frameCompleted in sendResult; both must be true for
     * success.
     */
    private boolean connectionEstablished = false;
    private boolean frameCompleted = false;
    private WebSocket ws = null;
    /**
     * The bytes last sent, kept so onBinaryMessageImpl can compare the echoed frame content
     * against them.
     */
    private byte[] payload;

    public WebSocketConnectivityTest(KawasakiWebSocketFactory kawasakiWebSocketFactory) {
        this.kawasakiWebSocketFactory = kawasakiWebSocketFactory;
    }

    /**
     * The fields must be set here before the task starts, because the task reads them from its
     * background and listener threads. The callback receives true only when both the connection
     * and the echo succeed.
     */
    public void perform(IClientApplicationConfigurationProvider applicationConfigurationProvider, InteractionConfig interactionConfig, Action1<Boolean> callback)
    {
        boolean brokenWebSocket = DeviceInfoHelper.getBrokenWebsocket();

        // The configured duration is narrowed to int and used as both the connect timeout and the
        // socket read timeout in createWebsocket.
        maxTestDurationMillis = (int)applicationConfigurationProvider.getTcpConnectivityTestMaxDurationMilis();
        // When the device is flagged as having a broken WebSocket, each address gets the
        // FORCE_BAD_ADDRESS suffix, so the test runs against an altered address.
        String externalAddress = interactionConfig.getServerAddress() + (brokenWebSocket ? "FORCE_BAD_ADDRESS" : "");
        String achAddress = interactionConfig.getServiceBaseAddress() + (brokenWebSocket ? "FORCE_BAD_ADDRESS" : "");
        wssServerAddress = interactionConfig.getWebSocketAddress() + (brokenWebSocket ? "FORCE_BAD_ADDRESS" : "");

        secureTransmission = applicationConfigurationProvider.isSecureTransmission();

        Timber.d("WebSocketConnectivityTest: maxTestDurationMillis:%s, baseServerAddress:%s, restServerAddress:%s, wssServerAddress:%s,secureTransmission:%s",
                maxTestDurationMillis, externalAddress, achAddress, wssServerAddress, secureTransmission);

        // Uses the thread pool executor, so the test runs in parallel instead of queueing behind
        // other AsyncTasks on the default serial executor.
        new WebSocketConnectivityTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Snapshot of the two progress flags, handed to logResult and used to compute success.
     */
    private static class WebSocketConnectivityResult {
        public final boolean connectionEstablished;
        public final boolean frameCompleted;
        public final Exception exception;

        private WebSocketConnectivityResult(boolean connectionEstablished, boolean frameCompleted) {
            this(connectionEstablished, frameCompleted, null);
        }

        private WebSocketConnectivityResult(boolean connectionEstablished, boolean frameCompleted, Exception exception) {
            this.connectionEstablished = connectionEstablished;
            this.frameCompleted = frameCompleted;
            this.exception = exception;
        }
    }

    private class WebSocketConnectivityTask extends AsyncTask<Void, Void, WebSocketConnectivityResult> {
        private final Action1<Boolean> callback;
        /**
         * Guards sendResult so that, of the several events that may end the test, only the first
         * one reports.
         */
        private boolean resultSent = false;

        public WebSocketConnectivityTask(Action1<Boolean> callback){
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected WebSocketConnectivityResult doInBackground(Void... unused) {
            try {
                // The timer starts before any socket work so the disposable already exists when
                // the catch block or a listener calls sendResult, which disposes it.
                // Observable.timer fires on RxJava's computation scheduler.
                wssConnectivityTimeoutDisposable = Observable.timer(30, TimeUnit.SECONDS).subscribe(x -> sendResult());

                Timber.d("Websocket connectivity test: creating websocket");
                ws = createWebsocket();
                Timber.d("Websocket connectivity test: connecting socket");
                // connect blocks this background thread until the opening handshake completes, and
                // throws on failure so the catch block reports.
                ws.connect();

                Timber.d("Websocket connectivity test: preparing payload");
                payload = makeTcpConnectivityPayload(secureTransmission);
                Timber.d("Websocket connectivity test: payload created:%s", Arrays.toString(payload));
                // The payload is wrapped in a TransmissionFrame and sent as one binary message;
                // the reply is unwrapped the same way in srecv.
                byte[] buffer = TransmissionFrame.fromContent(payload).toBytes();
                Timber.d("Websocket connectivity test: transmision frame created:%s", Arrays.toString(buffer));
                ws.sendBinary(buffer);
                Timber.d("Websocket connectivity test: transmision frame sent");
            } catch (Exception ex) {
                Timber.w(ex, "Websocket connectivity test: failed to obtain any answer from the server");
                // Any failure while creating, connecting or sending ends the test at once, with
                // whatever flags were reached so far.
                sendResult();
            }
            // The AsyncTask result is not used; reporting happens through sendResult.
            return null;
        }

        @Override
        protected void onPostExecute(WebSocketConnectivityResult result) {
            // The result is reported from sendResult()
        }

        /**
         * Sets the connect timeout and registers the data, connect and error listeners, plus a
         * permessage-deflate extension request, before returning the socket unconnected.
         */
        private WebSocket createWebsocket() throws IOException {
            setTrustAllCertsSSLSocketFactory(kawasakiWebSocketFactory);

            WebSocket websocket = kawasakiWebSocketFactory
                    .setConnectionTimeout(maxTestDurationMillis)
                    .createSocket(wssServerAddress)
                    .addListener(dataCallback)
                    .addListener(connectedCallback)
                    .addListener(connectionErrorCallback)
                    .addExtension("permessage-deflate");

            // The read timeout is applied only when a socket object is already available.
            if (websocket.getSocket() != null) {
                websocket.getSocket().setSoTimeout(maxTestDurationMillis);
            }

            // Adds a tracing listener only when TraceLog is enabled.
            if (TraceLog.ENABLED) {
                websocket.addListener(new PelvitorKawasakiWebSocketListener());
            }
            return websocket;
        }

        /**
         * Closes the socket if it is open. Errors are logged and swallowed so sendResult still
         * reports, and ws is cleared only when it was open.
         */
        private void disconnect() {
            if (ws != null) {
                try {
                    if (ws.isOpen()) {
                        ws.disconnect();
                        ws = null;
                    }
                } catch (Exception ex) {
                    Timber.w(ex, "WebSocketConnectivityResult exception");
                }
            }
        }

        private final WebSocketAdapter connectedCallback = new WebSocketAdapter() {
            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
                super.onConnected(websocket, headers);
                onConnectedImpl(websocket);
            }
        };

        private final WebSocketAdapter dataCallback = new WebSocketAdapter() {
            @Override
            public void onBinaryMessage(WebSocket websocket, byte[] data) throws Exception {
                super.onBinaryMessage(websocket, data);
                onBinaryMessageImpl(websocket, data);
            }
        };

        private final WebSocketAdapter completedCallback = new WebSocketAdapter() {
            @Override
            public void onDisconnected(
                    WebSocket websocket,
                    WebSocketFrame serverCloseFrame,
                    WebSocketFrame clientCloseFrame,
                    boolean closedByServer) throws Exception {
                super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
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
         * Parses a frame out of the received bytes and marks the frame completed only if its
         * content equals the sent payload byte for byte. Any binary message ends the test, whether
         * it matches or not.
         */
        private void onBinaryMessageImpl(WebSocket websocket, byte[] data) {
            Timber.d("Websocket binary received:%s", Arrays.toString(data));
            byte[] contentBuff = srecv(data);
            frameCompleted = Arrays.equals(payload, contentBuff);
            sendResult();
        }

        private void onConnectedImpl(WebSocket websocket) {
            Timber.d("Websocket connected");
            // Counts as connected only when the socket both reports open and is in the OPEN state.
            connectionEstablished = websocket.isOpen()&&websocket.getState() == WebSocketState.OPEN;
            Timber.d("Websocket connected info:%s[ws.isOpen?%s,ws.getState?%s]", connectionEstablished,websocket.isOpen(),websocket.getState());
        }

        /**
         * A closed connection ends the test with the flags as they stand.
         */
        private void onDisconnectedImpl() {
            Timber.d("Websocket closed");
            sendResult();
        }

        /**
         * Errors end the test; the flags set before the error decide the outcome.
         */
        private void onErrorImpl(Throwable ex) {
            Timber.w(ex,"Websocket error");
            sendResult();
        }

        /**
         * Runs on whichever thread raised the event (timer, listener or background task), so the
         * callback may be called from any of them. It stops the timer and the socket, then builds
         * the result from the shared flags. On failure it either starts one retry task without
         * calling back, or reports false; on success it reports true.
         */
        private void sendResult() {
            Timber.d("sendResult");
            if (resultSent) {
                return;
            }

            wssConnectivityTimeoutDisposable.dispose();
            disconnect();

            WebSocketConnectivityResult result = new WebSocketConnectivityResult(connectionEstablished,frameCompleted);
            logResult(result);

            boolean success = result.connectionEstablished && result.frameCompleted;

            if (success){
                Timber.d("Websocket connectivity test: completed. Test duration: %s[ms]", -1);
            }
            else {
                Timber.d("Websocket connectivity test: failed. Websocket connection considered unavailable.");
                if (retestCounter < MAX_RETESTS) {
                    Timber.d("Websocket connectivity retest");
                    retestCounter++;

                    new WebSocketConnectivityTask(callback)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    // Returns without calling back; the retry task reports instead.
                    return;
                }
            }

            callback.call(success);

            resultSent = true;
        }

        /**
         * Each call uses a fresh picker, so only this message's bytes are parsed, and the content
         * of one unread frame is returned.
         */
        private byte[] srecv(byte[] data) {
            TransmissionFramePicker picker = new TransmissionFramePicker("");
            picker.appendData(data, 0, data.length);
            return picker.pickSingleUnreadFrame().getContentBuffer().readBytes();
        }

        /**
         * Length is InitialFrameContent.totalLength, plus 32 more bytes when secure transmission
         * is on. Every byte is 0xFF, so the equality check in onBinaryMessageImpl tests both
         * length and content.
         */
        private byte[] makeTcpConnectivityPayload(boolean secureTransmission) {
            int block1 = secureTransmission ? 32 : 0;
            int block2 = InitialFrameContent.totalLength;
            int payloadLength = block1 + block2;
            byte[] payload = new byte[payloadLength];
            for (int i = 0; i < payloadLength; i++) {
                payload[i] = (byte)0xFF;
            }
            return payload;
        }
    }


    /**
     * The checks run in order, so a failed connection is logged as such even when the frame flag
     * is also false.
     */
    private void logResult(WebSocketConnectivityResult result) {
        if (!result.connectionEstablished) {
            Timber.d("Failed to establish Websocket connection");

        }
        else if (!result.frameCompleted) {
            Timber.d("Frame not completed");
        }
        else if (result.exception == null) {
            Timber.d("Successfully established Websocket connection and performed simple data exchange");
        }
        else {
            Timber.w("No info about result");
        }
    }

    /**
     * Does nothing unless SecurityHelper allows it. Otherwise one SSLContext supplies the socket
     * factory for both direct and proxied connections made through the shared factory.
     */
    private void setTrustAllCertsSSLSocketFactory(KawasakiWebSocketFactory kawasakiWebSocketFactory) {
        if (!SecurityHelper.getAllowTrustAllCerts()) {
            return;
        }

        Timber.d("WebSocket trusting (web socket test) all certs enabling...");

        SSLContext sslContext = SecurityHelper.getAllowTrustAllCertsSllContext();
        kawasakiWebSocketFactory.setSSLSocketFactory(sslContext.getSocketFactory());
        kawasakiWebSocketFactory.getProxySettings().setSSLSocketFactory(sslContext.getSocketFactory());

        Timber.d("WebSocket trusting (web socket test) all certs enabling... DONE");
    }
}
