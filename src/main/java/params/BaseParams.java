package params;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where the marketplace's service calls run: submit hands work to a background executor, post
 * hands the result back to the thread that built these params (the main thread for the shared
 * ones). Cart calls get their own single thread, so they run one after another in the order they
 * were made.
 */
public class BaseParams {
    private static BaseParams defaultParams;
    private static BaseParams cartParams;

    private final ExecutorService executor;
    private final Handler handler;

    public BaseParams(ExecutorService executor, Handler handler) {
        this.executor = executor;
        this.handler = handler;
    }

    public static synchronized BaseParams defaultParams() {
        if (defaultParams == null) {
            defaultParams = new BaseParams(Executors.newCachedThreadPool(), new Handler(Looper.getMainLooper()));
        }
        return defaultParams;
    }

    public static synchronized BaseParams cartParams() {
        if (cartParams == null) {
            cartParams = new BaseParams(Executors.newSingleThreadExecutor(), new Handler(Looper.getMainLooper()));
        }
        return cartParams;
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
