/*
 * Wires the protection components into a graph of providers, all built once from the config
 * carried by a ConfigHolder2. Each component factory is wrapped in a SingletonProvider2, and
 * factories receive the providers of their dependencies rather than built objects. A provider has
 * to exist before it is handed to a later factory, so the statements in the constructor follow the
 * dependency order. Several intermediate providers (prefs, prefs holder, throttle, context
 * service, analyzer) stay local and can be reached only through the factories that captured them.
 */
package app.protection;

import javax.inject.Provider;

public final class DependencyGraph {

    public final Provider baseProvider;
    public final Provider settingsProvider;
    public final Provider hookProvider;
    public final Provider cacheProvider;
    public final Provider contextProvider;
    public final Provider scanProvider;
    public final Provider reportProvider;
    public final Provider policyProvider;
    public final Provider detectorProvider;
    public final Provider rootProvider;
    public final Provider serviceProvider;
    public final Provider receiverProvider;
    public final Provider monitorProvider;
    public final Provider handlerProvider;
    public final Provider loggerProvider;

    public DependencyGraph(ConfigHolder2 configHolder) {
        // Both config factories below share this single ProtectionConfigHolder2.
        ProtectionConfigHolder2 config = configHolder.config;

        ProtectionConfigFactory baseConfigFactory = new ProtectionConfigFactory(config);
        // baseProvider feeds most later factories, so it must be assigned before any of them.
        // ContextProvider5 and others cast its result to Context.
        baseProvider = new SingletonProvider2(baseConfigFactory);

        AppProtectionConfigFactory settingsConfigFactory = new AppProtectionConfigFactory(config);
        settingsProvider = new SingletonProvider2(settingsConfigFactory);

        // The hook factory is a shared INSTANCE with no inputs; cacheProvider then wraps
        // hookProvider.
        ProviderFactoryC hookInstanceFactory = ProviderFactoryC.INSTANCE;
        hookProvider = new SingletonProvider2(hookInstanceFactory);

        ProviderWrapperFactory cacheWrapper = new ProviderWrapperFactory(hookProvider);
        cacheProvider = new SingletonProvider2(cacheWrapper);

        // Despite its name, contextProvider yields the SharedPreferenceStore that ContextProvider5
        // builds from the Context in baseProvider.
        ContextProvider5 contextFactory = new ContextProvider5(baseProvider);
        contextProvider = new SingletonProvider2(contextFactory);

        ProviderWrapperFactoryB prefsWrapper = new ProviderWrapperFactoryB(contextProvider);
        // prefsProvider is kept local, so only probeFactory can reach it.
        SingletonProvider2 prefsProvider = new SingletonProvider2(prefsWrapper);

        ProtectionProvider probeFactory = new ProtectionProvider(settingsProvider, prefsProvider);
        scanProvider = new SingletonProvider2(probeFactory);

        ProviderFactoryB apkInfoFactory = new ProviderFactoryB(baseProvider);
        reportProvider = new SingletonProvider2(apkInfoFactory);

        ConfigFactory certPinningFactory = new ConfigFactory(settingsProvider);
        policyProvider = new SingletonProvider2(certPinningFactory);

        AppProtectionProvider protectionFactory = new AppProtectionProvider(baseProvider, settingsProvider, reportProvider);
        detectorProvider = new SingletonProvider2(protectionFactory);

        ProtectionProviderFactory marketplaceFactory = new ProtectionProviderFactory(baseProvider, settingsProvider);
        rootProvider = new SingletonProvider2(marketplaceFactory);

        // scanServiceFactory needs scanProvider, policyProvider, detectorProvider and
        // rootProvider, so all four must already be assigned at this point.
        ProtectionFactory scanServiceFactory = new ProtectionFactory(baseProvider, settingsProvider, scanProvider,
                policyProvider, detectorProvider, rootProvider);
        serviceProvider = new SingletonProvider2(scanServiceFactory);

        PrefsHolderProvider prefsHolderFactory = new PrefsHolderProvider(contextProvider);
        SingletonProvider2 prefsHolderProvider = new SingletonProvider2(prefsHolderFactory);
        // ProviderWrapper6 turns the PrefsHolder from prefsHolderProvider into a
        // DeviceInfoThrottle; throttleProvider is passed only to scanHelper.
        ProviderWrapper6 throttleFactory = new ProviderWrapper6(prefsHolderProvider);
        SingletonProvider2 throttleProvider = new SingletonProvider2(throttleFactory);

        ContextConfigFactory contextConfigFactory = new ContextConfigFactory(baseProvider, settingsProvider);
        receiverProvider = new SingletonProvider2(contextConfigFactory);

        // scanHelper takes eight providers, more than any other factory here, and is the only
        // consumer of throttleProvider.
        AppProtectionProvider2 scanHelper = new AppProtectionProvider2(baseProvider, settingsProvider,
                reportProvider, scanProvider, serviceProvider, hookProvider, throttleProvider, receiverProvider);
        monitorProvider = new SingletonProvider2(scanHelper);

        ContextServiceProvider contextServiceFactory = new ContextServiceProvider(baseProvider);
        SingletonProvider2 contextServiceProvider = new SingletonProvider2(contextServiceFactory);

        ThreatAnalyzerProvider analyzerFactory = new ThreatAnalyzerProvider(baseProvider, settingsProvider,
                serviceProvider, scanProvider, reportProvider, contextServiceProvider);
        SingletonProvider2 analyzerProvider = new SingletonProvider2(analyzerFactory);

        // handlerProvider reaches contextServiceProvider and analyzerProvider only through this
        // factory.
        ReportProviderFactory reportFactory = new ReportProviderFactory(contextServiceProvider, hookProvider, analyzerProvider);
        handlerProvider = new SingletonProvider2(reportFactory);

        ContextBinder scanSource = new ContextBinder(baseProvider);
        loggerProvider = new SingletonProvider2(scanSource);
    }
}
