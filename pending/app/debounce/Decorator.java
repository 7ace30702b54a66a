package app.debounce;

import app.lifecycle5.Lifecycle;

/**
 * Returns a lifecycle built around the given one.
 */
public interface Decorator {
    public Lifecycle wrap(Lifecycle lifecycle);
}
