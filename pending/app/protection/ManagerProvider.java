/*
 * Injection provider that builds a new DevSettingsObserver on every get(). It uses the Context and
 * the DevSettingsDependencies that its two providers yield.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class ManagerProvider implements Provider {
    public final Provider contextProvider;
    public final Provider dependencyProvider;

    public ManagerProvider(Provider contextProvider, Provider dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        Provider provider = this.contextProvider;
        // The context is fetched before the dependencies. A binding of the wrong type fails here
        // with ClassCastException.
        Context context = (Context) provider.get();

        Provider dP = this.dependencyProvider;
        DevSettingsDependencies dependencies = (DevSettingsDependencies) dP.get();

        return new DevSettingsObserver(context, dependencies);
    }
}
