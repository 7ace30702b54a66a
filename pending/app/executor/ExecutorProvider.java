/*
 * Gives out the process-wide ExecutorFactory, which is a volatile field that starts as a built-in
 * default. The default factory creates a single-thread pool whose one thread exits after sixty
 * idle seconds. It returns that pool wrapped so callers cannot change its settings.
 */
package app.executor;

import android.annotation.SuppressLint;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorProvider {

    private static class DefaultExecutorFactory implements ExecutorFactory {
        @Override
        public ExecutorService newExecutor(ThreadFactory threadFactory, ThreadPriority priority) {
            // One core / max pool size thread with a set timeout.
            return createExecutor(1, threadFactory, priority);
        }
        @SuppressLint("ThreadPoolCreation")
        public ExecutorService createExecutor(int corePoolSize, ThreadFactory threadFactory, ThreadPriority priority) {
            // Core and maximum sizes are equal, so the pool never grows past corePoolSize threads.
            // The unbounded queue holds extra tasks instead of rejecting them.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
            // Lets the core thread end after 60 idle seconds, so an unused pool holds no thread;
            // the next task starts a new one.
            executor.allowCoreThreadTimeOut(true);
            // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back and resize
            // the pool.
            return Executors.unconfigurableExecutorService(executor);
        }
    }

    private static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
    /**
     * Volatile, so any thread calling getFactory sees the latest value written here.
     */
    private static volatile ExecutorFactory executorFactory = DEFAULT_FACTORY;

    public static ExecutorFactory getFactory() {
        return executorFactory;
    }
}
