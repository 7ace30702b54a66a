package app.debounce;

import app.lifecycle5.Lifecycle2;

/**
 * Exposes a Lifecycle2 for callers to start and stop.
 */
public interface ListenerHolder {
    public Lifecycle2 getLifecycleListener();
}
