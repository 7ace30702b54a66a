/*
 * Counts starts minus stops passed on to a delegate. When the notifier reports destruction, it
 * calls stop once for each start still outstanding, reading times at that moment.
 */
package app.debounce;

import app.lifecycle5.Lifecycle2;

import eu.pelravex.android.lifecycle.DestroyNotifier;

public final class CountingListener
implements Lifecycle2 {
    private int times;
    private final Lifecycle2 delegate;

    public CountingListener(Lifecycle2 delegate, DestroyNotifier notifier) {
        this.delegate = delegate;
        notifier.registerOnDestroyListener(() -> this.release(this.times));
    }

    // stops once for every start still outstanding
    private final void release(int times) {
        // times is a parameter copy, so the stop calls that decrement the field do not shorten the
        // loop. A value of 3 stops three times, and zero or less stops not at all.
        if (1 > times) return;
        int n2 = 1;
        while (true) {
            this.stop();
            if (n2 == times) return;
            ++n2;
        }
    }

    @Override
    public void start() {
        ++this.times;
        this.delegate.start();
    }

    @Override
    public void stop() {
        --this.times;
        this.delegate.stop();
    }
}
