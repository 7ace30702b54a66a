/*
 * Provider that builds a new LazyConfigHolder around the Context from its wrapped provider each
 * time get() is called.
 */
package app.protection;

import android.content.Context;

public final class ProviderFactoryB implements javax.inject.Provider {
    public final javax.inject.Provider provider;

    public ProviderFactoryB(javax.inject.Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new LazyConfigHolder((Context) this.provider.get());
    }
}
