package app.protection;

import android.content.Context;

import app.common.provider.Provider;

public final class LocalStoreProvider implements Provider {
    public final Provider provider;

    public LocalStoreProvider(Provider appContextProvider) {
        this.provider = appContextProvider;
    }

    @Override // app.common.provider.Provider
    public final Object get() {
        Object obj = this.provider.get();
        return new AudioStateReader((Context) obj);
    }
}
