/*
 * Estimates download throughput: perform runs an AsyncTask on the shared thread pool that opens an
 * uncached GET with a random query parameter, reads the body for at most the configured duration
 * and converts the byte count to bytes per second, counting only 80% of the read time. The
 * connection is closed on a separate thread and the speed goes to the caller's Action1 on the main
 * thread; a non-200 status or a connect, read or setup failure arrives as 0.
 */
package com.zennotor.vcc.android.helpers;

import android.os.AsyncTask;

import com.dynatrace.android.callback.Callback;
import com.zennotor.util.Action1;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

import timber.log.Timber;

@SuppressWarnings({"Annotator", "Android8GrammarInspection"})
public final class NetworkSpeedBenchmark {

    private final String url;
    // Serves as connect timeout, read timeout and the time budget for reading the body; the
    // timeouts take it cast to int.
    private final long networkSpeedDurationMilis;

    private static final int CHUNK_LENGTH = 4096;
    // Percent of the measured read time treated as overhead, so only 80% of it counts as transfer
    // time in the speed formula.
    private static final double OVERHEAD_PERCENTAGE = 20.0;

    public NetworkSpeedBenchmark(final String url, final long networkSpeedDurationMilis) {
        this.url = url;
        this.networkSpeedDurationMilis = networkSpeedDurationMilis;
    }

    // Returns at once; the result arrives later through onFinishAction on the main thread.
    // THREAD_POOL_EXECUTOR lets the benchmark run alongside other AsyncTasks instead of waiting in
    // the default serial queue.
    public void perform(final Action1<Double> onFinishAction) {

        final NetworkSpeedBenchmarkTask task = new NetworkSpeedBenchmarkTask(onFinishAction);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Records one outcome per run: a speed with status 200, a non-200 status with speed 0, or an
    // IOException with speed 0; only bytesPerSec is passed on.
    private static class NetworkBenchmarkResult {

        public final double bytesPerSec;
        public final IOException exception;
        public final int httpResponseCode;

        private NetworkBenchmarkResult(final double bytesPerSec) {
            this(bytesPerSec, 200, null);
        }

        private NetworkBenchmarkResult(final int httpResponseCode) {
            this(0, httpResponseCode, null);
        }

        private NetworkBenchmarkResult(final IOException exception) {
            this(0, 200, exception);
        }

        private NetworkBenchmarkResult(final double bytesPerSec,
                                       final int httpResponseCode,
                                       final IOException exception) {
            this.bytesPerSec = bytesPerSec;
            this.httpResponseCode = httpResponseCode;
            this.exception = exception;
        }
    }

    private class NetworkSpeedBenchmarkTask extends AsyncTask<Void, Void, NetworkBenchmarkResult> {

        private final Action1<Double> onFinishAction;
        private final Random rng = new Random();

        private NetworkSpeedBenchmarkTask(final Action1<Double> onFinishAction) {
            this.onFinishAction = onFinishAction;
        }

        @Override
        protected NetworkBenchmarkResult doInBackground(final Void... params) {

            try {
                final HttpURLConnection conn = buildHttpConnection();

                conn.setConnectTimeout((int) networkSpeedDurationMilis);
                conn.setReadTimeout((int) networkSpeedDurationMilis);

                try {
                    double speed = 0;
                    try {
                        conn.connect();

                        final int httpResponse = Callback.getResponseCode(conn);
                        if (httpResponse != HttpURLConnection.HTTP_OK) {
                            return new NetworkBenchmarkResult(httpResponse);
                        }

                        final InputStream responseStream = Callback.getInputStream(conn);

                        // Timing starts after the response code and stream are obtained, so
                        // connection setup and headers are not counted.
                        final long startTime = System.currentTimeMillis();
                        final long receivedBytes = readRemoteContent(responseStream);
                        // Example: 1,000,000 bytes in 2000 ms gives 2000 * 0.8 / 1000 = 1.6 s, so
                        // 625,000 bytes per second; a 0 ms reading makes the divisor 0.0, giving
                        // Infinity, or NaN if no bytes arrived.
                        final long totalTimeMiliseconds = (System.currentTimeMillis() - startTime);

                        // only part of the measured time is counted as payload transfer, the rest is overhead
                        speed = receivedBytes / (totalTimeMiliseconds * (1.0 - (OVERHEAD_PERCENTAGE / 100.0)) / 1000.0);
                    } catch (Exception e) {
                        Timber.w("NetworkBenchmarkResult connect problem:%s", e.toString());
                        speed = 0;
                    }

                    return new NetworkBenchmarkResult(speed);
                } catch (Exception e) {
                    Timber.e(e, "NetworkBenchmarkResult.connect.error");
                    return null;
                } finally {
                    // Disconnecting on its own thread lets doInBackground return without waiting
                    // for the socket to close; this runs on every return path of the inner try.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            conn.disconnect();
                        }
                    }).start();
                }
            } catch (IOException e) {
                return new NetworkBenchmarkResult(e);
            }
        }

        @Override
        protected void onPostExecute(final NetworkBenchmarkResult speed) {
            onFinishAction.call(speed.bytesPerSec);
        }

        private HttpURLConnection buildHttpConnection() throws IOException {

            final URLConnection urlConnection = new URL(randomizedUrl()).openConnection();
            Callback.openConnection(urlConnection);

            final HttpURLConnection conn = (HttpURLConnection) urlConnection;
            // Caching is off and the Connection: Close header asks the server not to keep the
            // connection alive, so each run opens a fresh connection.
            conn.setUseCaches(false);
            conn.setRequestMethod("GET");
            conn.setChunkedStreamingMode(CHUNK_LENGTH);
            conn.setRequestProperty("Connection", "Close");

            return conn;
        }

        private String randomizedUrl() {
            // Appends ?rand=N with a new random int, possibly negative, for example base +
            // "?rand=-42", so the base URL must not already carry a query string.
            return NetworkSpeedBenchmark.this.url + String.format("?rand=%d", rng.nextInt());
        }

        /**
         * Reads CHUNK_LENGTH-byte blocks until end of stream or the deadline; the deadline is
         * checked only after each read returns, so one read can run past it, bounded by the read
         * timeout.
         */
        private long readRemoteContent(final InputStream stream) throws IOException {

            final byte[] buffer = new byte[CHUNK_LENGTH];
            long totalBytes = 0;
            final long startTime = System.currentTimeMillis();
            final long endTime = startTime + networkSpeedDurationMilis;

            int len;
            while ((len = stream.read(buffer)) != -1) {
                totalBytes += len;

                if(System.currentTimeMillis() >= endTime) {
                    break;
                }
            }

            return totalBytes;
        }
    }
}
