/*
 * Each get() call creates a new PackageInfoMapper. It pairs the Context with the InstalledPackages
 * that the two delegate providers supply.
 */
package app.protection;

import android.content.Context;

public final class ContextPolicyProvider implements javax.inject.Provider {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider packagesProvider;

    public ContextPolicyProvider(javax.inject.Provider contextProvider, javax.inject.Provider packagesProvider) {
        this.contextProvider = contextProvider;
        this.packagesProvider = packagesProvider;
    }

    @Override
    public final Object get() {
        // Both delegates are queried at call time, so their own scoping decides whether the mapper
        // gets shared or fresh dependencies.
        return new PackageInfoMapper((Context) contextProvider.get(), (InstalledPackages) packagesProvider.get());
    }
}
