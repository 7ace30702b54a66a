/*
 * Gives RASP code two executors from a ScheduledTaskRunner and the Looper of a HandlerThread named
 * RaspHT that is started lazily.
 */
package app.protection;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.rasp.detection.RaspManager;

public final class ThreadManager {

    public HandlerThread handlerThread;
    public final ScheduledTaskRunner executors;

    public ThreadManager(ScheduledTaskRunner executors) {
        this.executors = executors;
        new Logger("RTR", RaspManager.Companion.getTag());
    }

    public final Executor getExecutor() {
        return executors.runner;
    }

    public final void execute(Runnable command) {
        executors.scheduler.execute(command);
    }

    /**
     * Both methods are synchronized on this manager, so concurrent callers share one thread. A
     * thread that is missing or has died is replaced by a newly started one.
     */
    public final synchronized Looper getLooper() {
        if (handlerThread == null || !handlerThread.isAlive()) {
            ensureThread();
        }
        return handlerThread.getLooper();
    }

    public final synchronized void ensureThread() {
        if (handlerThread != null && handlerThread.isAlive()) return;
        HandlerThread thread = new HandlerThread("RaspHT");
        handlerThread = thread;
        thread.start();
    }
}
