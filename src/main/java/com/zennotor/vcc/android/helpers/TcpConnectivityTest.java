/*
 * Checks whether a plain TCP exchange with the media server works, without blocking the main
 * thread. perform starts an AsyncTask on the thread pool. In the background the task connects,
 * using the configured duration as both the connect and the read timeout, sends one frame holding
 * a filled payload, reads until a whole frame arrives and compares its content with what was sent.
 * The outcome is logged on the main thread and reduced to one boolean for the caller's callback,
 * true only when the connection opened and the echo matched. The outer fields are set once in the
 * constructor and read by every task.
 */
package com.zennotor.vcc.android.helpers;

import android.os.AsyncTask;

import com.zennotor.util.Action1;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.transmission.InitialFrameContent;
import com.zennotor.vcc.shared.transmission.TransmissionFrame;
import com.zennotor.vcc.shared.transmission.TransmissionFramePicker;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

import timber.log.Timber;

public final class TcpConnectivityTest {
    private final int maxTestDurationMillis;
    private final String mediaServerAddress;
    private final int mediaServerPort;
    private final boolean secureTransmission;

    public TcpConnectivityTest(IClientApplicationConfigurationProvider clientApplicationConfigurationProvider) {
        DeviceInfoHelper.getBrokenTcp().booleanValue();
        DeviceInfoHelper.getBrokenWebsocket().booleanValue();
        DeviceInfoHelper.getBrokenHttpPolling().booleanValue();
        // The fields are assigned inside the log call's argument array, so each value is logged as
        // it is stored. The configured duration is cast to int because the Socket timeouts take an
        // int.
        Timber.d("TcpConnectivityTest: maxTestDurationMillis:%s, mediaServerAddress:%s, mediaServerPort:%s, secureTransmission:%s", new Object[]{
                maxTestDurationMillis = (int) clientApplicationConfigurationProvider.getTcpConnectivityTestMaxDurationMilis(),
                mediaServerAddress = "",
                mediaServerPort = 0,
                secureTransmission = clientApplicationConfigurationProvider.isSecureTransmission()});
    }

    /**
     * Each call builds a new task because an AsyncTask instance can execute only once.
     * THREAD_POOL_EXECUTOR lets the test run alongside other tasks instead of queueing on
     * AsyncTask's default serial executor. The callback fires later, on the main thread.
     */
    public void perform(Action1<Boolean> callback) {
        TcpConnectivityTask task = new TcpConnectivityTask(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * One test run: onPreExecute stamps startTime on the main thread, doInBackground does the
     * network I/O and onPostExecute reports. startTime spans the whole run, while ssend and srecv
     * each overwrite betterStartTime to time their own step.
     */
    private class TcpConnectivityTask extends AsyncTask<Void, Void, TcpConnectivityResult> {
        long startTime;
        private final Action1<Boolean> callback;
        long betterStartTime;

        public TcpConnectivityTask(Action1<Boolean> callback) {
            this.callback = callback;
        }

        protected void onPreExecute() {
            this.startTime = System.currentTimeMillis();
        }

        /**
         * The two flags record how far the run got, so a failed result still tells whether the
         * connect succeeded. The return inside try still passes through finally, so the socket is
         * closed on every path.
         */
        protected TcpConnectivityResult doInBackground(Void... testParameters) {
            Socket socket = null;
            TcpConnectivityResult result = null;
            boolean connectionEstablished = false;
            boolean frameCompleted = false;

            try {
                Timber.d("TCP connectivity test: creating socket");
                socket = new Socket();
                Timber.d("TCP connectivity test: connecting socket");
                // The connect timeout and the read timeout are both maxTestDurationMillis. A
                // server that never answers makes a read throw a timeout after that long, which
                // ends in the catch block.
                socket.connect(new InetSocketAddress(TcpConnectivityTest.this.mediaServerAddress, TcpConnectivityTest.this.mediaServerPort), TcpConnectivityTest.this.maxTestDurationMillis);
                Timber.d("TCP connectivity test: creating socket finished");
                socket.setSoTimeout(TcpConnectivityTest.this.maxTestDurationMillis);
                // Set only after both connect and setSoTimeout have succeeded.
                connectionEstablished = true;

                // set TCP_NODELAY socket to true, packets are sent immediately
                socket.setTcpNoDelay(true);
                byte[] requestBytes = makeTcpConnectivityPayload(TcpConnectivityTest.this.secureTransmission);
                ssend(socket, TransmissionFrame.fromContent(requestBytes).toBytes());
                byte[] answerBytes = srecv(socket);
                // Success needs the echoed content to match byte for byte, length included. A
                // frame with other content gives frameCompleted false without any exception.
                frameCompleted = Arrays.equals(requestBytes, answerBytes);
                result = new TcpConnectivityResult(connectionEstablished, frameCompleted);
                return result;
            } catch (Exception e) {
                Timber.d("TCP connectivity test: failed to obtain any answer from the server");
                // Any failure, timeouts included, ends here. The flags keep the values they had
                // when the exception was thrown, and the exception is stored in the result.
                result = new TcpConnectivityResult(connectionEstablished, frameCompleted, e);
            } finally {
                if (null != socket) {
                    try {
                        socket.close();
                    } catch (Exception closeException) {

                        // A close failure is only logged, so it cannot replace the result already
                        // built.
                        Timber.w(closeException, "TcpConnectivityResult exception");
                    }
                }

            }

            return result;
        }

        /**
         * The payload is sized like an InitialFrameContent, or 32 bytes longer when secure
         * transmission is on. Every byte is set to -1, which is 0xFF as a signed byte.
         */
        private byte[] makeTcpConnectivityPayload(boolean secureTransmission) {
            int length = InitialFrameContent.totalLength + (secureTransmission ? 32 : 0);
            byte[] buffer = new byte[length];

            for (int i = 0; i < length; ++i) {
                buffer[i] = -1;
            }

            return buffer;
        }

        /**
         * Reads at most 1024 bytes per call into a fresh TransmissionFramePicker and keeps reading
         * until the picker yields a whole frame, so a frame split across TCP segments is put back
         * together. Only the first read is timed, and each read is bounded by the socket timeout.
         */
        private byte[] srecv(Socket socket) throws IOException {
            byte[] buff = new byte[1024];
            TransmissionFramePicker framePicker = new TransmissionFramePicker("");
            betterStartTime = System.currentTimeMillis();
            InputStream inputStream = socket.getInputStream();
            int read = inputStream.read(buff);
            long wait = (System.currentTimeMillis() - betterStartTime);
            Timber.d("TCP connectivity test: completed. Test duration BETTER srecv: %s[ms]", wait);
            framePicker.appendData(buff, 0, read);

            TransmissionFrame pickedFrame;
            while ((pickedFrame = framePicker.pickSingleUnreadFrame()) == null) {
                int i = inputStream.read(buff);
                framePicker.appendData(buff, 0, i);
            }

            return pickedFrame.getContentBuffer().readBytes();
        }

        /**
         * Writes the whole framed request and flushes it. With TCP_NODELAY set before the call,
         * the bytes are sent without Nagle batching.
         */
        private void ssend(Socket socket, byte[] buff) throws IOException {
            betterStartTime = System.currentTimeMillis();

            OutputStream outputStream = socket.getOutputStream();

            outputStream.write(buff);
            outputStream.flush();

            long wait = (System.currentTimeMillis() - betterStartTime);
            Timber.d("TCP connectivity test: completed. Test duration BETTER ssend: %s[ms]", wait);

        }

        /**
         * Runs on the main thread. result is not null here because doInBackground sets it both on
         * the normal return and in the Exception path. diff includes the time spent waiting for
         * the connect.
         */
        protected void onPostExecute(TcpConnectivityResult result) {
            long endTime = System.currentTimeMillis();
            long diff = endTime - this.startTime;
            TcpConnectivityTest.this.logResult(result);
            boolean success = result.connectionEstablished && result.frameCompleted;
            if (success) {
                Timber.d("TCP connectivity test: completed. Test duration: %s[ms]", diff);
            } else {
                Timber.d("TCP connectivity test: failed. TCP connection considered unavailable. Wait time :%s[ms]", diff);
            }

            this.callback.call(success);
        }
    }

    /**
     * Logs only the first unmet condition, checking the connect before the frame. When both flags
     * hold but an exception was recorded, nothing is logged.
     */
    private void logResult(TcpConnectivityResult result) {
        if (!result.connectionEstablished) {
            Timber.d("Failed to establish TCP connection");
        } else if (!result.frameCompleted) {
            Timber.d("Frame not completed");
        } else if (result.exception == null) {
            Timber.d("Successfully established raw TCP connection and performed simple data exchange");
        }
    }

    /**
     * Immutable outcome of one run. exception stays null on the success path.
     */
    private static class TcpConnectivityResult {
        public final boolean connectionEstablished;
        public final boolean frameCompleted;
        public final Exception exception;

        private TcpConnectivityResult(boolean connectionEstablished, boolean frameCompleted) {
            this(connectionEstablished, frameCompleted, (Exception) null);
        }

        private TcpConnectivityResult(boolean connectionEstablished, boolean frameCompleted, Exception exception) {
            this.connectionEstablished = connectionEstablished;
            this.frameCompleted = frameCompleted;
            this.exception = exception;
        }
    }
}
