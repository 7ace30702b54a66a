/*
 * Wraps a provider of InstalledAppsLister and on every get call builds a fresh DependencyHolder
 * around the instance it returns.
 */
package app.protection;

import javax.inject.Provider;

public final class DelegatingProvider implements Provider {

    public final Provider provider;

    public DelegatingProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new DependencyHolder((InstalledAppsLister) provider.get());
    }
}
