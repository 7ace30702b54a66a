/*
 * Injection provider that creates a new InstallationIdProvider on each get() from an
 * AntivirusConfig, a Context and a SmartProtectionScheduler.
 */
package app.protection;

import android.content.Context;

import antivirus.AntivirusConfig;

public final class ThreatFactory implements javax.inject.Provider {
    public final javax.inject.Provider configProvider;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider schedulerProvider;

    public ThreatFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        this.configProvider = provider;
        this.contextProvider = provider2;
        this.schedulerProvider = provider3;
    }

    @Override
    public final Object get() {
        // The providers are read in constructor order, config, context and then scheduler,
        // matching the InstallationIdProvider arguments, and each is asked once per call.
        return new InstallationIdProvider((AntivirusConfig) this.configProvider.get(), (Context) this.contextProvider.get(), (SmartProtectionScheduler) this.schedulerProvider.get());
    }
}
