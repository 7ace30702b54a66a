package app.debounce;

import app.lifecycle5.Lifecycle;

/**
 * Exposes a Lifecycle for callers to start and stop.
 */
public interface ListenerHolder {
    public Lifecycle getLifecycleListener();
}
