package app.protection;

import android.content.Context;

import antivirus.AntivirusConfig;

/**
 * Builds a new ThreatScanner on every get(), pulling each dependency from its provider at that
 * moment.
 */
public final class ServiceFactory4 implements L20.a_2 {
    public final L20.a_2 contextProvider;
    public final L20.a_2 configProvider;
    public final L20.a_2 installedPackagesProvider;
    public final L20.a_2 scannerSettingsProvider;
    public final L20.a_2 protectionConfigProvider;

    public ServiceFactory4(L20.a_2 provider, L20.a_2 provider2, L20.a_2 provider3, L20.a_2 provider4, L20.a_2 provider5) {
        this.contextProvider = provider;
        this.configProvider = provider2;
        this.installedPackagesProvider = provider3;
        this.scannerSettingsProvider = provider4;
        this.protectionConfigProvider = provider5;
    }

    /**
     * Providers must be given as context, antivirus config, installed packages, scanner settings,
     * protection config; a mismatch fails at the casts here.
     */
    @Override
    public final Object get() {
        return new ThreatScanner((Context) this.contextProvider.get(), (AntivirusConfig) this.configProvider.get(), (InstalledPackages) this.installedPackagesProvider.get(), (ScannerSettings) this.scannerSettingsProvider.get(), (ProtectionConfigHolder) this.protectionConfigProvider.get());
    }
}
