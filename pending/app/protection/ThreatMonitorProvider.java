/*
 * Injection provider that builds a new ThreatNotifier on each get() from the application Context,
 * a ThreatNotifier2 and a ThreatIndexStore. The three providers are read in constructor order and
 * cast unchecked.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class ThreatMonitorProvider implements Provider {
    public final Provider contextProvider;
    public final Provider storeProvider;
    public final Provider indexProvider;

    public ThreatMonitorProvider(Provider appContextProvider, Provider boundContextStoreProvider, Provider boundBoundContextStoreProvider) {
        this.contextProvider = appContextProvider;
        this.storeProvider = boundContextStoreProvider;
        this.indexProvider = boundBoundContextStoreProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Object obj = this.contextProvider.get();
        Object obj2 = this.storeProvider.get();
        Object obj3 = this.indexProvider.get();
        return new ThreatNotifier((Context) obj, (ThreatNotifier2) obj2, (ThreatIndexStore) obj3);
    }
}
