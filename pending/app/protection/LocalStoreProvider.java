package app.protection;

import android.content.Context;

import javax.inject.Provider;

/**
 * Injection provider that builds a new AudioStateReader from the application Context on every
 * get() call.
 */
public final class LocalStoreProvider implements Provider {
    public final Provider provider;

    public LocalStoreProvider(Provider appContextProvider) {
        this.provider = appContextProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Object obj = this.provider.get();
        return new AudioStateReader((Context) obj);
    }
}
