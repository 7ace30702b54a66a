package app.protection;

import android.content.Context;

public final class AdbStateMonitorProvider implements L20.a_2 {
    public final L20.a_2 contextProvider;
    public final L20.a_2 threadProvider;

    public AdbStateMonitorProvider(L20.a_2 contextProvider, L20.a_2 threadProvider) {
        this.contextProvider = contextProvider;
        this.threadProvider = threadProvider;
    }

    @Override
    public final Object get() {
        // Both providers are read on every call; values of the wrong type fail the casts with
        // ClassCastException.
        return new AdbStateMonitor((Context) contextProvider.get(), (ThreadManager) threadProvider.get());
    }
}
