/*
 * Provider that builds a new AppContextHolder around the Context from its wrapped provider each
 * time get() is called.
 */
package app.protection;

import android.content.Context;

public final class ProviderFactoryA implements javax.inject.Provider {
    public final javax.inject.Provider provider;

    public ProviderFactoryA(javax.inject.Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new AppContextHolder((Context) this.provider.get());
    }
}
