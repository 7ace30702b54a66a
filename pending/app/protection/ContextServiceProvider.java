/*
 * Injection provider that creates a new EventStore around the application Context on every get().
 * No instance is cached here.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class ContextServiceProvider implements Provider {
    public final Provider provider;

    public ContextServiceProvider(Provider appContextProvider) {
        this.provider = appContextProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Object obj = this.provider.get();
        return new EventStore((Context) obj);
    }
}
