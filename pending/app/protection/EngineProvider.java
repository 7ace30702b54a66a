/*
 * Provider that constructs a new AppCacheDatabase on each get, using the Context returned by the
 * wrapped provider.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class EngineProvider implements Provider {
    public final Provider contextProvider;

    public EngineProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new AppCacheDatabase((Context) this.contextProvider.get());
    }
}
