/*
 * javax.inject Provider that assembles an UpdateManager from twelve dependencies, each pulled from
 * its own provider on every get(). The providers are raw, so their types are checked only by the
 * casts in get(), at runtime.
 */
package app.protection;

import android.content.Context;

import com.braladex.android.appprotection.AppProtectionConfig;

import javax.inject.Provider;

import antivirus.AntivirusConfig;

/**
 * The fields are declared in a different order from the constructor parameters. The constructor
 * and get() both follow the UpdateManager argument order, which starts with the context.
 */
public final class ProtectionModuleFactory implements Provider {
    public final Provider appProtectionConfigProvider;
    public final Provider antivirusConfigProvider;
    public final Provider contextProvider;
    public final Provider lazyConfigHolderProvider;
    public final Provider packageProbeClientProvider;
    public final Provider installedPackagesProvider;
    public final Provider threatEvaluatorProvider;
    public final Provider threatEventSinkProvider;
    public final Provider packageAnalyzerProvider;
    public final Provider userIdentityManagerProvider;
    public final Provider deviceFingerprintsProvider;
    public final Provider probeStateStoreProvider;

    /**
     * Stores the providers without calling them, so nothing is built until get(). Callers must
     * pass the providers in this parameter order.
     */
    public ProtectionModuleFactory(
            Provider contextProvider,
            Provider appProtectionConfigProvider,
            Provider antivirusConfigProvider,
            Provider lazyConfigHolderProvider,
            Provider packageProbeClientProvider,
            Provider installedPackagesProvider,
            Provider threatEvaluatorProvider,
            Provider threatEventSinkProvider,
            Provider packageAnalyzerProvider,
            Provider userIdentityManagerProvider,
            Provider deviceFingerprintsProvider,
            Provider probeStateStoreProvider
    ) {
        this.contextProvider = contextProvider;
        this.appProtectionConfigProvider = appProtectionConfigProvider;
        this.antivirusConfigProvider = antivirusConfigProvider;
        this.lazyConfigHolderProvider = lazyConfigHolderProvider;
        this.packageProbeClientProvider = packageProbeClientProvider;
        this.installedPackagesProvider = installedPackagesProvider;
        this.threatEvaluatorProvider = threatEvaluatorProvider;
        this.threatEventSinkProvider = threatEventSinkProvider;
        this.packageAnalyzerProvider = packageAnalyzerProvider;
        this.userIdentityManagerProvider = userIdentityManagerProvider;
        this.deviceFingerprintsProvider = deviceFingerprintsProvider;
        this.probeStateStoreProvider = probeStateStoreProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new UpdateManager and calls every provider once, left to right.
        // Whether two managers share a dependency depends on the provider. A provider that returns
        // the wrong type fails here with ClassCastException, not when the factory is wired.
        return new UpdateManager(
                (Context) this.contextProvider.get(),
                (AppProtectionConfig) this.appProtectionConfigProvider.get(),
                (AntivirusConfig) this.antivirusConfigProvider.get(),
                (LazyConfigHolder) this.lazyConfigHolderProvider.get(),
                (PackageProbeClient) this.packageProbeClientProvider.get(),
                (InstalledPackages) this.installedPackagesProvider.get(),
                (ThreatEvaluator2) this.threatEvaluatorProvider.get(),
                (ThreatEventSink) this.threatEventSinkProvider.get(),
                (PackageAnalyzer) this.packageAnalyzerProvider.get(),
                (UserIdentityManager) this.userIdentityManagerProvider.get(),
                (DeviceFingerprints) this.deviceFingerprintsProvider.get(),
                (ProbeStateStore) this.probeStateStoreProvider.get()
        );
    }
}
