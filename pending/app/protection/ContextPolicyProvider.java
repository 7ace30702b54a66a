package app.protection;

import android.content.Context;

public final class ContextPolicyProvider implements L20.a_2 {
    public final L20.a_2 contextProvider;
    public final L20.a_2 packagesProvider;

    public ContextPolicyProvider(L20.a_2 contextProvider, L20.a_2 packagesProvider) {
        this.contextProvider = contextProvider;
        this.packagesProvider = packagesProvider;
    }

    @Override
    public final Object get() {
        // Both providers are read on every call; values of the wrong type fail the casts with
        // ClassCastException.
        return new PackageInfoMapper((Context) contextProvider.get(), (InstalledPackages) packagesProvider.get());
    }
}
