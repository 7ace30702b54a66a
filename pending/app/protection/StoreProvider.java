/*
 * Provider that creates a new ThreatMitigator on each get, passing the Context and ThreatNotifier
 * returned by the two wrapped providers.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class StoreProvider implements Provider {
    public final Provider contextProvider;
    public final Provider notifierProvider;

    public StoreProvider(Provider contextProvider, Provider notifierProvider) {
        this.contextProvider = contextProvider;
        this.notifierProvider = notifierProvider;
    }

    @Override
    public final Object get() {
        return new ThreatMitigator((Context) this.contextProvider.get(), (ThreatNotifier) this.notifierProvider.get());
    }
}
