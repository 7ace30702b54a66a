/*
 * Holds pending DelegateHolder work in a blocking queue, and enqueue starts a QueueRunner whenever
 * the running flag reads false. RolloverRequest items are kept at the front, and while the paused
 * flag is set canDispatch lets only those through. A one-permit semaphore paces the work:
 * waitIfPaused takes a permit and releasePermit hands one back when none is left. pause sets
 * paused and clears running, so the next enqueue starts a runner.
 */
package app.text8;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskQueue {
    private final HandlerHolder owner;
    private final LinkedBlockingQueue<DelegateHolder> pending;
    private final AtomicBoolean paused;
    private final Semaphore permits;
    private final AtomicBoolean running;

    public static final HandlerHolder getOwner(TaskQueue taskQueue) {
        return taskQueue.owner;
    }

    public static final LinkedBlockingQueue getPending(TaskQueue taskQueue) {
        return taskQueue.pending;
    }

    public static final AtomicBoolean getPaused(TaskQueue taskQueue) {
        return taskQueue.paused;
    }

    public static final AtomicBoolean getRunning(TaskQueue taskQueue) {
        return taskQueue.running;
    }

    /**
     * When paused, a permit is released first, so the acquire that follows returns at once instead
     * of blocking. When not paused, the acquire waits until a release supplies a permit. An
     * interruption releases a permit and returns without rethrowing.
     */
    public static final void waitIfPaused(TaskQueue taskQueue) {
        try {
            if (taskQueue.paused.get()) {
                taskQueue.permits.release(1);
            }
            taskQueue.permits.acquire();
        } catch (InterruptedException unused) {
            taskQueue.permits.release(1);
        }
    }

    // Work can be dispatched while not paused; when paused, only a rollover request at the head.
    public static final boolean canDispatch(TaskQueue taskQueue) {
        // The head is read before the size, as two separate reads. On an empty queue peek gives
        // null, but the size test already yields false.
        DelegateHolder peek = taskQueue.pending.peek();
        return taskQueue.pending.size() != 0 && (!taskQueue.paused.get() || (taskQueue.paused.get() && (peek instanceof RolloverRequest)));
    }

    public final void clear() {
        try {
            this.pending.clear();
        } catch (Exception unused) {
        }
    }

    /**
     * Adds a permit only when the count is zero, so a call made while a permit is available does
     * nothing.
     */
    public final void releasePermit() {
        if (this.permits.availablePermits() == 0) {
            this.permits.release();
        }
    }

    public TaskQueue(HandlerHolder handlerHolder) {
        this.owner = handlerHolder;
        this.pending = new LinkedBlockingQueue<>();
        this.running = new AtomicBoolean(false);
        // One non-fair permit, so the first waitIfPaused call made while not paused passes without
        // waiting.
        this.permits = new Semaphore(1, false);
        this.paused = new AtomicBoolean(false);
    }

    public final void pause() {
        this.paused.set(true);
        this.running.set(false);
    }

    public final void enqueue(DelegateHolder delegateHolder) {
        // Duplicates are found with contains, so an equal item already queued is skipped, yet the
        // runner check below still runs.
        if (!this.pending.contains(delegateHolder)) {
            if (delegateHolder instanceof RolloverRequest) {
                // Rollover requests go ahead of all other queued work.
                LinkedBlockingQueue<DelegateHolder> linkedBlockingQueue = this.pending;
                Iterable<DelegateHolder> snapshot = kotlin.collections.CollectionsKt.toList(linkedBlockingQueue);
                ArrayList rollovers = new ArrayList<>();
                ArrayList others = new ArrayList<>();
                // Example: queue [A, R1, B] plus a new R2 gives rollovers [R1, R2] and others [A,
                // B], rebuilt as [R1, R2, A, B], so earlier rollovers stay ahead of the new one.
                for (DelegateHolder queued : snapshot) {
                    if (queued instanceof RolloverRequest) {
                        rollovers.add(queued);
                    } else {
                        others.add(queued);
                    }
                }
                rollovers.add((RolloverRequest) delegateHolder);
                linkedBlockingQueue.clear();
                linkedBlockingQueue.addAll(rollovers);
                linkedBlockingQueue.addAll(others);
            } else {
                this.pending.add(delegateHolder);
            }
        }
        // The flag is only read here, never set, and the runner starts after the lock is left.
        synchronized (this.running) {
            if (this.running.get()) {
                return;
            }
            kotlin.Unit unit = kotlin.Unit.a;
        }
        new QueueRunner(this).start();
    }
}
