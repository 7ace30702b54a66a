package app.protection;

import android.content.Context;

public final class PackageThreatObserverProvider implements L20.a_2 {
    public final L20.a_2 contextProvider;
    public final L20.a_2 configProvider;
    public final L20.a_2 settingsProvider;
    public final L20.a_2 storeProvider;
    public final L20.a_2 prefsProvider;
    public final L20.a_2 policyProvider;
    public final L20.a_2 monitorProvider;

    public PackageThreatObserverProvider(L20.a_2 contextProvider, L20.a_2 configProvider, L20.a_2 settingsProvider, L20.a_2 storeProvider, L20.a_2 prefsProvider, L20.a_2 policyProvider, L20.a_2 monitorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
        this.prefsProvider = prefsProvider;
        this.policyProvider = policyProvider;
        this.monitorProvider = monitorProvider;
    }

    @Override
    public final Object get() {
        // The cast types do not follow the field names: configProvider must yield a
        // PackageThreatEvaluator, settingsProvider a PackageCacheStore, storeProvider
        // InstalledPackages, prefsProvider an EventLogForwarder, policyProvider a ProbeThrottler
        // and monitorProvider a ScheduledTaskRunner.
        return new PackageThreatObserver((Context) contextProvider.get(), (PackageThreatEvaluator) configProvider.get(), (PackageCacheStore) settingsProvider.get(), (InstalledPackages) storeProvider.get(), (EventLogForwarder) prefsProvider.get(), (ProbeThrottler) policyProvider.get(), (ScheduledTaskRunner) monitorProvider.get());
    }
}
