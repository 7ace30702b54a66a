/*
 * Injection provider that assembles a new ThreatScanner on each get() from five providers:
 * Context, AntivirusConfig, InstalledPackages, ScannerSettings and ProtectionConfigHolder. The
 * constructor takes them in the same order as the ThreatScanner arguments, so providers swapped at
 * the call site fail with a ClassCastException at get() time, not at construction.
 */
package app.protection;

import android.content.Context;

import antivirus.AntivirusConfig;

public final class ServiceFactory4 implements javax.inject.Provider {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider configProvider;
    public final javax.inject.Provider installedPackagesProvider;
    public final javax.inject.Provider scannerSettingsProvider;
    public final javax.inject.Provider protectionConfigProvider;

    public ServiceFactory4(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5) {
        this.contextProvider = provider;
        this.configProvider = provider2;
        this.installedPackagesProvider = provider3;
        this.scannerSettingsProvider = provider4;
        this.protectionConfigProvider = provider5;
    }

    @Override
    public final Object get() {
        // Each provider is queried once per call, in constructor order.
        return new ThreatScanner((Context) this.contextProvider.get(), (AntivirusConfig) this.configProvider.get(), (InstalledPackages) this.installedPackagesProvider.get(), (ScannerSettings) this.scannerSettingsProvider.get(), (ProtectionConfigHolder) this.protectionConfigProvider.get());
    }
}
