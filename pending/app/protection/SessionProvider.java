/*
 * Injection provider that wraps the value from its single upstream provider, cast to
 * InstalledPackages, in a new InstalledAppsLister on every get().
 */
package app.protection;

import javax.inject.Provider;

public final class SessionProvider implements Provider {
    public final Provider source;

    public SessionProvider(Provider packageProvider) {
        this.source = packageProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Object obj = this.source.get();
        return new InstalledAppsLister((InstalledPackages) obj);
    }
}
