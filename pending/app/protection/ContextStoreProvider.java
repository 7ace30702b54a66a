/*
 * Provider that creates a new PermissionChecker on each get from the Context and InstalledPackages
 * returned by the two wrapped providers; a value of another type fails the cast.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class ContextStoreProvider implements Provider {
    public final Provider contextProvider;
    public final Provider storeProvider;

    public ContextStoreProvider(Provider contextProvider, Provider storeProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        return new PermissionChecker((Context) this.contextProvider.get(), (InstalledPackages) this.storeProvider.get());
    }
}
