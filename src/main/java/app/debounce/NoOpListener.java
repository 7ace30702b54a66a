/*
 * Lifecycle2 that ignores start and stop, shared through INSTANCE.
 */
package app.debounce;

import app.lifecycle5.Lifecycle2;

public class NoOpListener
implements Lifecycle2 {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
