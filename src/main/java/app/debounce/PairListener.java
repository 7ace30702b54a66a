/*
 * Splits a Lifecycle2 across two objects: start goes only to the Startable, and stop goes only to
 * the Stoppable.
 */
package app.debounce;

import app.lifecycle5.Lifecycle2;
import app.lifecycle5.Startable;
import app.lifecycle5.Stoppable;

public class PairListener
implements Lifecycle2 {
    private Startable first;
    private Stoppable second;

    public PairListener(Startable startable, Stoppable stoppable) {
        this.first = startable;
        this.second = stoppable;
    }

    @Override
    public void start() {
        this.first.start();
    }

    @Override
    public void stop() {
        this.second.stop();
    }
}
