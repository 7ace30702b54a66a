/*
 * Provider that builds a new TaskAffinityChecker on every get(), from a Context and an
 * InstalledPackages that each come from their own raw provider.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class RaspProviderFactory implements Provider {
    public final Provider contextProvider;
    public final Provider installedPackagesProvider;

    public RaspProviderFactory(Provider contextProvider, Provider installedPackagesProvider) {
        this.contextProvider = contextProvider;
        this.installedPackagesProvider = installedPackagesProvider;
    }

    @Override
    public Object get() {
        // The casts run at call time, so a provider of the wrong type fails here with
        // ClassCastException.
        return new TaskAffinityChecker(
                (Context) this.contextProvider.get(),
                (InstalledPackages) this.installedPackagesProvider.get()
        );
    }
}
