/*
 * Reference-counts starts and stops for a delegate and pauses and resumes it on safe-cycle events.
 * counter holds the starts not yet matched by stops and is saved and restored through the
 * registry. stopped marks a safe-cycle stop, active turns false the first time the source's
 * listener fires, and refreshPending flags a restored count not yet reapplied.
 */
package app.debounce;

import app.events.filter.Predicates;
import app.lifecycle5.Lifecycle2;

import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import java.util.concurrent.atomic.AtomicInteger;

public class LifecycleListener
implements Lifecycle2,
StateSaver<AtomicInteger> {
    private boolean stopped;
    private boolean active = true;
    private boolean refreshPending;
    private Lifecycle2 delegate;
    private AtomicInteger counter = new AtomicInteger();

    public LifecycleListener(Lifecycle2 delegate, SafeCycleNotifier notifier, StateRegistry registry, String id, EventSource<?> source) {
        this.delegate = delegate;
        notifier.registerListener(new SafeCycleObserver());
        // The key is the class name with id appended, so instances that share an id share a key.
        registry.register(LifecycleListener.class.getName() + id, this);
        source.registerListener(Predicates.anything(), this::markRefreshed);
    }

    private void markRefreshed(Object event) {
        this.active = false;
    }

    @Override
    public AtomicInteger onSaveInstanceState() {
        // Returns the live counter, not a copy.
        return this.counter;
    }

    @Override
    public void onRestoreInstanceState(AtomicInteger state) {
        int amountRefreshing = state.get();
        this.refreshPending = amountRefreshing > 0;
        // For a saved 2 and a current 0, the counter becomes 2. The next start then raises it to 3
        // and restarts the delegate.
        this.counter.getAndAdd(amountRefreshing);
    }

    @Override
    public void start() {
        boolean refreshPending = this.refreshPending;
        this.refreshPending = false;
        this.counter.incrementAndGet();
        if (this.stopped) return;
        // Only the move to 1, or a pending refresh, starts the delegate. A start made while
        // safe-cycle stopped is only counted.
        if (this.counter.get() != 1 && !refreshPending) return;
        this.delegate.start();
    }

    @Override
    public void stop() {
        this.release();
        this.notifyIfBelow(0);
    }

    public void release() {
        this.counter.decrementAndGet();
    }

    public void notifyIfBelow(int thresholdValue) {
        if (this.stopped) return;
        // With threshold 0, a count falling from 1 to 0 stops the delegate, while a fall from 2 to
        // 1 does not.
        if (this.counter.get() > thresholdValue) return;
        this.delegate.stop();
    }

    private class SafeCycleObserver
    implements SafeCycleNotifier.SafeCycleListener {
        private SafeCycleObserver() {
        }

        @Override
        public void onSafeCycleStarted() {
            boolean beenRefreshed = LifecycleListener.this.stopped || LifecycleListener.this.refreshPending;
            LifecycleListener.this.stopped = false;
            LifecycleListener.this.refreshPending = false;
            // Resumes only after a safe-cycle stop or a restore, and only while starts are
            // outstanding.
            if (!beenRefreshed) return;
            if (LifecycleListener.this.counter.get() <= 0) return;
            LifecycleListener.this.delegate.start();
        }

        @Override
        public void onSafeCycleStopped() {
            LifecycleListener.this.stopped = true;
            // Once active is false, a safe-cycle stop still sets stopped but leaves the delegate
            // running.
            if (!LifecycleListener.this.active) return;
            if (LifecycleListener.this.counter.get() <= 0) return;
            LifecycleListener.this.delegate.stop();
        }
    }
}
