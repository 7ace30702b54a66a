/*
 * Provider that creates a new DisplayMonitor on each get from the Context and ThreadManager
 * returned by the wrapped providers; a value of another type fails the cast.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    public final Provider contextProvider;
    public final Provider threadProvider;

    public ProviderFactory(Provider contextProvider, Provider threadProvider) {
        this.contextProvider = contextProvider;
        this.threadProvider = threadProvider;
    }

    @Override
    public final Object get() {
        return new DisplayMonitor((Context) this.contextProvider.get(), (ThreadManager) this.threadProvider.get());
    }
}
