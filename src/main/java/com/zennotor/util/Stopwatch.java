package com.zennotor.util;

/**
 * Measures elapsed time in milliseconds. A new instance is stopped at zero; start() and stop() add
 * running segments up, restart() clears them and starts again. lap() gives the time since the
 * previous lap (or since the start) and keeps running.
 */
public class Stopwatch {
    private long elapsedNanos;
    private long startedAt;
    private long lapStartedAt;
    private boolean running;

    public static Stopwatch startNew() {
        Stopwatch stopwatch = new Stopwatch();
        stopwatch.start();
        return stopwatch;
    }

    public Stopwatch start() {
        if (!running) {
            startedAt = System.nanoTime();
            lapStartedAt = startedAt;
            running = true;
        }
        return this;
    }

    public Stopwatch stop() {
        if (running) {
            elapsedNanos += System.nanoTime() - startedAt;
            running = false;
        }
        return this;
    }

    public Stopwatch reset() {
        elapsedNanos = 0;
        running = false;
        return this;
    }

    public Stopwatch restart() {
        reset();
        return start();
    }

    public boolean isRunning() {
        return running;
    }

    public long getElapsedMillis() {
        long nanos = elapsedNanos;
        if (running) {
            nanos += System.nanoTime() - startedAt;
        }
        return nanos / 1_000_000L;
    }

    public long lap() {
        long now = System.nanoTime();
        long lapNanos = running ? now - lapStartedAt : 0;
        lapStartedAt = now;
        return lapNanos / 1_000_000L;
    }
}
