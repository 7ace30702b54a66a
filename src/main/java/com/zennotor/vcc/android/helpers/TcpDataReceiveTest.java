/*
 * Measures how fast frames arrive from a fixed test server over TCP. performTest stores the
 * address and the listeners and starts an AsyncTask. In the background the test connects, sends
 * one initial frame naming the echo test and the address, then collects framed messages until
 * terminate clears running or the stream ends, recording a timestamp and a byte count for each.
 * Back on the main thread the timestamps become an average bandwidth and per-second frame counts,
 * which go to the finish listener. Counters, buffers and the socket all live in fields shared by
 * these steps, so two overlapping runs on one instance would overwrite each other.
 */
package com.zennotor.vcc.android.helpers;

import android.os.AsyncTask;

import com.zennotor.util.Action2;
import com.zennotor.util.StringUtils;
import com.zennotor.vcc.shared.transmission.ByteHelper;
import com.zennotor.vcc.shared.transmission.InitialFrameContent;
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes;
import com.zennotor.vcc.shared.transmission.TransmissionFrame;
import com.zennotor.vcc.shared.transmission.TransmissionFramePicker;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TcpDataReceiveTest {

    private String address;
    private List<Long> receivedTimes;
    private int receivedCounter;
    private TcpDataReceiveTask tcpDataReceiveTask;
    private boolean running;
    private Socket socket = null;
    private byte[] receiveBuffer;
    private TransmissionFramePicker framePicker;
    private Action2<List<Long>, String> onFinishedListener;
    private double bytesReceived;
    private double testDurationMs = 0;
    private double avgBandwidthKbps = 0;
    private List<Long> framesInSeconds;
    private Action2<Integer, String> onMessageListener;


    /**
     * Resets the per-run fields before connecting so that the stats and the chart see only this
     * run, which is why updateStats logs zeros at this point. Any exception is logged and ends the
     * run, and finally always closes the socket.
     */
    private void runChannelTcpSocketTest() {
        try {
            running = true;
            receivedTimes = new ArrayList<>();
            receivedCounter = 0;
            bytesReceived = 0;
            receiveBuffer = new byte[10240];
            framePicker = new TransmissionFramePicker("TcpDataReceiveTest");
            updateStats();
            connectSocket();
            byte[] sessionIdBytes = new byte[32];
            // The initial frame holds an InitialFrameContent whose two strings are right-padded
            // with '-' to 40 characters, followed by a 32-byte session id block.
            TransmissionFrame initialFrame = TransmissionFrame.fromContent(ByteHelper.linkByteArrays(
                    new InitialFrameContent(1, 1, TransmissionContentTypes.Callback, StringUtils.padRight("echotest", 40, '-'), StringUtils.padRight(address, 40, '-')).toBytes(),
                    sessionIdBytes));
            logd("Sending initial frame");
            ssend(socket, initialFrame.toBytes());
            byte[] bytes;
            // running is checked only between frames, so terminate takes effect after the next
            // frame arrives or the stream ends. srecv returns null at end of stream.
            while (running && (bytes = srecv(socket)) != null) {
                framePicker.releaseFrameBuffer();
                logd("bytesTransferred:%s", bytes.length);
                dataCallback(bytes.length);
            }
        } catch (Exception exc) {
            logd("exc:%s", exc);
        } finally {
            close();
        }
    }

    /**
     * Does the same handshake but counts raw reads of up to 10000 bytes without parsing frames, so
     * each callback reflects the size of a TCP read rather than of a frame. The loop stops when
     * read returns a negative count.
     */
    private void runRawTcpSocketTest() {

        try {
            running = true;
            receivedTimes = new ArrayList<>();
            receivedCounter = 0;
            bytesReceived = 0;
            updateStats();
            connectSocket();
            byte[] sessionIdBytes = new byte[32];
            TransmissionFrame initialFrame = TransmissionFrame.fromContent(ByteHelper.linkByteArrays(
                    new InitialFrameContent(1, 1, TransmissionContentTypes.Callback, StringUtils.padRight("echotest", 40, '-'), StringUtils.padRight(address, 40, '-')).toBytes(),
                    sessionIdBytes));
            logd("Sending initial frame");
            ssend(socket, initialFrame.toBytes());
            int bytesTransferred = 0;
            byte[] buffer = new byte[10000];
            while (running) {
                logd("bytesTransferred:%s", bytesTransferred = socket.getInputStream().read(buffer));
                dataCallback(bytesTransferred);
                if (bytesTransferred < 0)
                    break;
            }
        } catch (Exception exc) {
            logd("exc:%s", exc);
        } finally {
            close();
        }
    }

    /**
     * Close errors are ignored, and the socket field keeps its reference.
     */
    private void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Called once per received frame or read. The timestamp list drives both the duration in
     * updateStats and the per-second buckets in drawChart.
     */
    private void dataCallback(int bytesTransferred) {
        long tick = System.currentTimeMillis();
        receivedCounter++;
        bytesReceived += bytesTransferred;
        receivedTimes.add(tick);
        logd("Receive completed with:%s:on:%s", bytesTransferred, tick);
    }

    /**
     * Returns the content of the next complete frame. It returns null only when the first read of
     * the call hits end of stream.
     */
    private byte[] srecv(Socket socket) throws IOException {
        InputStream inputStream = socket.getInputStream();
        int read = inputStream.read(receiveBuffer);
        if (read < 0)
            return null;
        framePicker.appendData(receiveBuffer, 0, read);
        while (true) {
            TransmissionFrame frame = framePicker.pickSingleUnreadFrame();
            if (frame != null)
                return frame.getContentBuffer().readBytes();
            read = inputStream.read(receiveBuffer);
            framePicker.appendData(receiveBuffer, 0, read);
        }
    }

    private void ssend(Socket socket, byte[] frame) throws IOException {
        final OutputStream outputStream = socket.getOutputStream();
        outputStream.write(frame);
        outputStream.flush();
    }

    /**
     * Duration is the span between the first and last frame timestamps, and bandwidth is bytes
     * times 8, divided by seconds, divided by 1000. For example, 250000 bytes over 2000 ms gives
     * 2,000,000 bits / 2 s / 1000 = 1000 kbps. With no timestamps, both values stay 0.
     */
    private void updateStats() {

        this.testDurationMs = 0;
        this.avgBandwidthKbps = 0;
        if (this.receivedTimes != null && this.receivedTimes.size() > 0) {
            this.testDurationMs = this.receivedTimes.get(this.receivedTimes.size() - 1) - this.receivedTimes.get(0);
            try {
                this.avgBandwidthKbps = this.bytesReceived * 8 / (this.testDurationMs / 1000) / 1000;
            } catch (Exception exc) {
                loge("updateStats error", exc);
                this.avgBandwidthKbps = Double.MAX_VALUE;
            }
        }
        logd("Bytes received :%s, Average bandwidth [kbps]: %s", this.bytesReceived, this.avgBandwidthKbps);
    }

    /**
     * Splits the frame timestamps into one-second buckets relative to the first frame, closing a
     * bucket when a frame lies past the current boundary. For example, frames at 0, 5, 600 and
     * 1200 ms give the list [2, 2].
     */
    private void drawChart() {
        framesInSeconds = new ArrayList<>();
        // Long.MIN_VALUE remains only when the list is empty, and then the loop does not run.
        long origin = Long.MIN_VALUE;
        long currentSecond = 0;
        if (receivedTimes.size() > 0)
            origin = receivedTimes.get(0);
        long framesCount = 0;
        for (int i = 0; i < receivedTimes.size(); i++) {
            long tick = receivedTimes.get(i);
            framesCount++;
            if (tick - origin > 1000 * currentSecond) {
                framesInSeconds.add(framesCount);
                framesCount = 0;
                currentSecond++;
            }
        }
        // Reports even an empty list. The text carries the value computed by updateStats, so
        // updateStats must run first, as it does in onPostExecute.
        onFinishedListener.call(framesInSeconds, StringUtils.format("Average bandwidth [kbps]:{0}", avgBandwidthKbps));
    }

    private void loge(String message, Throwable exc) {
        try {
            Timber.e(exc, message);
        } catch (Exception loggingExc) {
            Timber.e(loggingExc, "Error on logging");
        }
    }

    /**
     * Catches logging failures, such as bad format arguments, so that logging never throws into
     * the test code.
     */
    private void logd(String message, Object... args) {
        try {
            Timber.d(message, args);
        } catch (Exception loggingExc) {
            Timber.e(loggingExc, "Error on logging");
        }
    }

    /**
     * Returns at once; results arrive later through onFinish on the main thread.
     */
    public void performTest(String address, Action2<List<Long>, String> onFinish, Action2<Integer, String> onMessage) {
        this.address = address;
        this.onFinishedListener = onFinish;
        this.onMessageListener = onMessage;
        initialize();
    }

    /**
     * Only requests a stop; the background loop sees it between frames.
     */
    public void terminate() {
        running = false;
    }

    /**
     * execute() uses AsyncTask's default serial executor, so this task waits behind other tasks on
     * that executor.
     */
    private void initialize() {
        this.tcpDataReceiveTask = new TcpDataReceiveTask();
        this.tcpDataReceiveTask.execute();
    }

    /**
     * Nagle batching is disabled before connecting, and the connect times out after 25000 ms. No
     * read timeout is set, so a read blocks until data arrives, the stream ends or the socket is
     * closed.
     */
    private void connectSocket() throws IOException {
        socket = new Socket();
        socket.setTcpNoDelay(true);
        socket.connect(new InetSocketAddress("tcp-test.example", 4524), 25000);
    }

    /**
     * doInBackground runs the framed variant of the test. onPostExecute then computes the stats
     * and reports them on the main thread.
     */
    private class TcpDataReceiveTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            runChannelTcpSocketTest();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            updateStats();
            drawChart();
        }
    }
}
