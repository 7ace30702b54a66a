/*
 * Each get() call builds a new PackageThreatObserver from seven delegate providers, each queried
 * once per call. The argument order must match the constructor's parameter order, because every
 * result is cast to the parameter type in that position.
 */
package app.protection;

import android.content.Context;

public final class PackageThreatObserverProvider implements javax.inject.Provider {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider configProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider storeProvider;
    public final javax.inject.Provider prefsProvider;
    public final javax.inject.Provider policyProvider;
    public final javax.inject.Provider monitorProvider;

    public PackageThreatObserverProvider(javax.inject.Provider contextProvider, javax.inject.Provider configProvider, javax.inject.Provider settingsProvider, javax.inject.Provider storeProvider, javax.inject.Provider prefsProvider, javax.inject.Provider policyProvider, javax.inject.Provider monitorProvider) {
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
        // Go by the casts, not the field names. configProvider supplies the
        // PackageThreatEvaluator, settingsProvider the PackageCacheStore and storeProvider the
        // InstalledPackages. prefsProvider supplies the EventLogForwarder, policyProvider the
        // ProbeThrottler and monitorProvider the ScheduledTaskRunner.
        return new PackageThreatObserver((Context) contextProvider.get(), (PackageThreatEvaluator) configProvider.get(), (PackageCacheStore) settingsProvider.get(), (InstalledPackages) storeProvider.get(), (EventLogForwarder) prefsProvider.get(), (ProbeThrottler) policyProvider.get(), (ScheduledTaskRunner) monitorProvider.get());
    }
}
