package eu.pelravex.vas.location2;

import android.os.Handler;
import android.os.Looper;

import operation.binding.ResultListener;

/**
 * Passes on the first result that arrives while it runs, or reports a timeout when none arrives
 * in time (declared nowhere; written from LocationActionHandler, which starts it with the live
 * location updates, feeds it each update and cancels it when it stops).
 */
public class DebouncedResultListener<T> implements ResultListener<T> {

    /**
     * Told when no result arrived within the timeout after start.
     */
    public interface TimeoutCallback {
        void onTimeout();
    }

    private final long timeoutMillis;
    private final ResultListener<? super T> listener;
    private final TimeoutCallback timeoutCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::onTimeout;
    private boolean running;

    public DebouncedResultListener(long timeoutMillis, ResultListener<? super T> listener, TimeoutCallback timeoutCallback) {
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
        this.timeoutCallback = timeoutCallback;
    }

    /**
     * Starts waiting; a start while waiting begins the timeout again.
     */
    public void start() {
        handler.removeCallbacks(timeout);
        running = true;
        handler.postDelayed(timeout, timeoutMillis);
    }

    /**
     * Stops waiting; later results and the pending timeout are dropped.
     */
    public void cancel() {
        running = false;
        handler.removeCallbacks(timeout);
    }

    /**
     * The first result after start stops the wait and goes to the listener; results that come
     * when it is not running are dropped.
     */
    @Override
    public void onResult(T result) {
        if (!running) {
            return;
        }
        cancel();
        listener.onResult(result);
    }

    private void onTimeout() {
        if (running) {
            running = false;
            timeoutCallback.onTimeout();
        }
    }
}
