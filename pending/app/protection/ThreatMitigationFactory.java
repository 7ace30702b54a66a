/*
 * Builds a new ThreatNotifier2 on each get call from five injected providers, asking each provider
 * once per call.
 */
package app.protection;

import android.content.Context;

import antivirus.AntivirusConfig;

import javax.inject.Provider;

import logs.LogStore;

public final class ThreatMitigationFactory implements Provider {
    public final Provider contextProvider;
    public final Provider optionsProvider;
    public final Provider configProvider;
    public final Provider settingsProvider;
    public final Provider policyProvider;

    /**
     * The providers are read in constructor order and cast to Context, AntivirusConfig,
     * InstalledAppsLister, ThreatIndexStore and LogStore. So the third provider must supply an
     * InstalledAppsLister and the fourth a ThreatIndexStore. A mismatch fails with
     * ClassCastException when get runs, not at construction.
     */
    public ThreatMitigationFactory(Provider contextProvider, Provider optionsProvider, Provider configProvider, Provider settingsProvider, Provider policyProvider) {
        this.contextProvider = contextProvider;
        this.optionsProvider = optionsProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.policyProvider = policyProvider;
    }

    @Override
    public final Object get() {
        Provider localRe1 = this.contextProvider;
        Object obj1 = localRe1.get();
        localRe1 = this.optionsProvider;
        Object obj2 = localRe1.get();
        localRe1 = this.configProvider;
        Object obj3 = localRe1.get();
        localRe1 = this.settingsProvider;
        Object obj4 = localRe1.get();
        localRe1 = this.policyProvider;
        Object obj5 = localRe1.get();
        return new ThreatNotifier2((Context) obj1, (AntivirusConfig) obj2, (InstalledAppsLister) obj3, (ThreatIndexStore) obj4, (LogStore) obj5);
    }
}
