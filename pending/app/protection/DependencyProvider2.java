/*
 * Builds a new PackageCacheStore on each get() call around the SharedPreferenceStore from the
 * upstream provider.
 */
package app.protection;

import javax.inject.Provider;

public final class DependencyProvider2 implements Provider {
    public final Provider provider;
    public DependencyProvider2(Provider provider) { this.provider = provider; }
    @Override
    public Object get() {
        return new PackageCacheStore((SharedPreferenceStore) provider.get());
    }
}
