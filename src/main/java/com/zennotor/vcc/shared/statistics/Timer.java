package com.zennotor.vcc.shared.statistics;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs its task every interval milliseconds on one background thread between start() and stop().
 * A second start() while running does nothing; stop() lets a running tick finish.
 */
public class Timer {
    private final int interval;
    private final Runnable task;
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> ticks;

    public Timer(int interval, Runnable task) {
        this.interval = interval;
        this.task = task;
    }

    public synchronized void start() {
        if (ticks != null) {
            return;
        }
        executor = Executors.newSingleThreadScheduledExecutor();
        ticks = executor.scheduleAtFixedRate(task, interval, interval, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (ticks == null) {
            return;
        }
        ticks.cancel(false);
        executor.shutdown();
        ticks = null;
        executor = null;
    }
}
