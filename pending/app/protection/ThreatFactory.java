package app.protection;

import android.content.Context;

import antivirus.AntivirusConfig;

public final class ThreatFactory implements L20.a_2 {
    public final L20.a_2 configProvider;
    public final L20.a_2 contextProvider;
    public final L20.a_2 schedulerProvider;

    public ThreatFactory(L20.a_2 provider, L20.a_2 provider2, L20.a_2 provider3) {
        this.configProvider = provider;
        this.contextProvider = provider2;
        this.schedulerProvider = provider3;
    }

    /**
     * Builds a new InstallationIdProvider per call; providers must be given in the order config,
     * context, scheduler, or the casts fail.
     */
    @Override
    public final Object get() {
        return new InstallationIdProvider((AntivirusConfig) this.configProvider.get(), (Context) this.contextProvider.get(), (SmartProtectionScheduler) this.schedulerProvider.get());
    }
}
