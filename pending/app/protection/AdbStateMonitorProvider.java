/*
 * Each get() call builds a new AdbStateMonitor. It uses the Context and ThreadManager that the two
 * injected providers return at that moment.
 */
package app.protection;

import android.content.Context;

public final class AdbStateMonitorProvider implements javax.inject.Provider {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider threadProvider;

    public AdbStateMonitorProvider(javax.inject.Provider contextProvider, javax.inject.Provider threadProvider) {
        this.contextProvider = contextProvider;
        this.threadProvider = threadProvider;
    }

    @Override
    public final Object get() {
        // The casts throw ClassCastException if either provider returns another type.
        return new AdbStateMonitor((Context) contextProvider.get(), (ThreadManager) threadProvider.get());
    }
}
