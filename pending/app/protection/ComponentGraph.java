/*
 * Builds a fixed graph of javax.inject Provider objects for the protection components. The
 * constructor takes shared providers from a DependencyGraph module and a context source from
 * ComponentHolder. It creates one factory per component, wraps each in SingletonProvider2, and
 * passes those wrapped providers into later factories as dependencies. Providers that only other
 * graph members need stay local variables. The rest are kept in final fields, and callers obtain
 * components through their get methods.
 */
package app.protection;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class ComponentGraph {
    @NotNull
    public final DependencyGraph module;
    @NotNull
    public final Provider contextProvider;
    @NotNull
    public final Provider scanningEngineProvider;
    @NotNull
    public final Provider decryptionEngineProvider;
    @NotNull
    public final Provider pathVerifierProvider;
    @NotNull
    public final Provider packageProvider;
    @NotNull
    public final Provider asyncProvider;
    @NotNull
    public final Provider cacheWrapper;
    @NotNull
    public final Provider objectWrapper;
    @NotNull
    public final Provider thirdPartyProvider;
    @NotNull
    public final Provider dataStorageProvider;
    @NotNull
    public final Provider coreServiceProvider;
    @NotNull
    public final Provider scanningClientProvider;
    @NotNull
    public final Provider filterSortProvider;
    @NotNull
    public final Provider poiProvider;
    @NotNull
    public final Provider infoProvider;
    @NotNull
    public final Provider compressionProvider;
    @NotNull
    public final Provider memoryProvider;
    @NotNull
    public final Provider deobfuscatorProvider;
    @NotNull
    public final Provider pathTraversalProvider;
    @NotNull
    public final Provider extractorProvider;
    @NotNull
    public final Provider classScannerProvider;
    @NotNull
    public final Provider resourceScannerProvider;
    @NotNull
    public final Provider serviceScannerProvider;
    @NotNull
    public final Provider sslPinningProvider;
    @NotNull
    public final Provider threatAnalyzerProvider;
    @NotNull
    public final Provider nativeModuleProvider;
    @NotNull
    public final Provider reflectionProvider;
    @NotNull
    public final Provider jvmProvider;
    @NotNull
    public final Provider storeProvider;
    @NotNull
    public final LazyConfig lazyConfig;
    @NotNull
    public final Provider reportProvider;

    /**
     * The order of statements is a dependency order: every provider is assigned before any factory
     * that takes it is built. Moving a line above its dependencies would pass this.field while it
     * is still null into the factory.
     */
    public ComponentGraph(@NotNull DependencyGraph module, @NotNull ComponentHolder component) {
        super();

        this.module = module;

        // The context provider comes from the component's asc source rather than from the module.
        // The package, core service, tracker, threat and reflection factories all receive this one
        // wrapped provider.
        this.contextProvider = new SingletonProvider2(new ConfigProvider2(component.asc));

        // Read once into a local. Most factories below take this same module provider as their
        // first argument.
        Provider baseProvider = module.baseProvider;

        this.scanningEngineProvider = new SingletonProvider2(new PackageInspectorProvider(baseProvider));

        this.decryptionEngineProvider = new SingletonProvider2(new BindingProvider(baseProvider));

        // The verification, crypto, network, cache, APK decoder, file scanner, host, Java and
        // dispatcher providers are local only. Their single use is as inputs to later factories
        // here.
        SingletonProvider2 verificationEngineProvider = new SingletonProvider2(new ContextStoreProvider(baseProvider, this.scanningEngineProvider));

        SingletonProvider2 cryptoProvider = new SingletonProvider2(new RaspProviderFactory(baseProvider, this.scanningEngineProvider));

        SingletonProvider2 networkEngineProvider = new SingletonProvider2(new W6ProviderFactory(baseProvider));

        SingletonProvider2 cacheProvider = new SingletonProvider2(LoggerFactory.INSTANCE);

        this.pathVerifierProvider = new SingletonProvider2(new DeviceContextProvider(baseProvider));

        SingletonProvider2 apkDecoderProvider = new SingletonProvider2(new ProviderWrapper1(this.pathVerifierProvider));

        Provider preferenceStoreProvider = module.preferenceStoreProvider;

        SingletonProvider2 fileScannerProvider = new SingletonProvider2(new ProviderWrapper2(preferenceStoreProvider));

        this.packageProvider = new SingletonProvider2(
                new ServiceFactory4(
                        baseProvider, this.contextProvider,
                        this.scanningEngineProvider, apkDecoderProvider,
                        fileScannerProvider
                )
        );

        this.asyncProvider = new SingletonProvider2(new EngineProvider(baseProvider));

        this.cacheWrapper = new SingletonProvider2(new EngineWrapper(this.asyncProvider));

        this.objectWrapper = new SingletonProvider2(new ServiceProvider4(baseProvider, this.cacheWrapper));

        SingletonProvider2 hostProvider = new SingletonProvider2(new ContextPolicyProvider(baseProvider, this.scanningEngineProvider));

        SingletonProvider2 javaProvider = new SingletonProvider2(SingletonProvider.INSTANCE);

        this.thirdPartyProvider = new SingletonProvider2(new ZProviderFactory(preferenceStoreProvider));

        SingletonProvider2 dispatcherProvider = new SingletonProvider2(new ObserverFactory(preferenceStoreProvider));

        this.dataStorageProvider = new SingletonProvider2(new TriProvider(this.scanningEngineProvider, this.thirdPartyProvider, dispatcherProvider));

        // Depends on thirteen earlier providers, so it has to come after all of them, including
        // dataStorageProvider. extractorProvider and reflectionProvider in turn consume it.
        this.coreServiceProvider = new SingletonProvider2(
                new CoreServiceFactory(
                        baseProvider, this.contextProvider,
                        this.scanningEngineProvider, this.decryptionEngineProvider,
                        verificationEngineProvider, cryptoProvider,
                        networkEngineProvider, cacheProvider,
                        this.packageProvider, this.objectWrapper,
                        hostProvider, javaProvider,
                        this.dataStorageProvider
                )
        );

        this.scanningClientProvider = new SingletonProvider2(new ScanningClientFactory(this.scanningEngineProvider));

        this.filterSortProvider = new SingletonProvider2(new TrackerProvider(baseProvider, this.contextProvider, this.thirdPartyProvider));

        this.poiProvider = new SingletonProvider2(new ThreatFactory(this.contextProvider, baseProvider, this.filterSortProvider));

        this.infoProvider = new SingletonProvider2(new ThreatMitigationFactory(baseProvider, this.contextProvider, this.scanningClientProvider, this.thirdPartyProvider, this.poiProvider));

        this.compressionProvider = new SingletonProvider2(new ThreatMonitorProvider(baseProvider, this.infoProvider, this.thirdPartyProvider));

        this.memoryProvider = new SingletonProvider2(new DependencyProvider2(preferenceStoreProvider));

        this.deobfuscatorProvider = new SingletonProvider2(new CollectorFactory(preferenceStoreProvider));

        this.pathTraversalProvider = new SingletonProvider2(new ProviderWrapperFactoryA(this.deobfuscatorProvider));

        // Combines this graph's providers with module.hookProvider. The class scanner and SSL
        // pinning factories take the same hook provider directly as well.
        this.extractorProvider = new SingletonProvider2(
                new ServiceFactory3(
                        baseProvider, this.coreServiceProvider, this.memoryProvider,
                        this.scanningEngineProvider, this.cacheWrapper, this.pathTraversalProvider,
                        module.hookProvider
                )
        );

        this.classScannerProvider = new SingletonProvider2(
                new ScannerFactoryProvider(
                        baseProvider, this.extractorProvider,
                        module.hookProvider
                )
        );

        this.resourceScannerProvider = new SingletonProvider2(new ProviderWrapper4(this.classScannerProvider));

        this.serviceScannerProvider = new SingletonProvider2(
                new ReportingProvider(
                        this.pathVerifierProvider, this.asyncProvider,
                        this.extractorProvider, this.resourceScannerProvider
                )
        );

        this.sslPinningProvider = new SingletonProvider2(
                new ServiceFactory2(
                        this.packageProvider, this.extractorProvider,
                        this.resourceScannerProvider, module.hookProvider
                )
        );

        // Built entirely from module providers plus pathTraversalProvider. It has to follow that
        // provider's assignment.
        this.threatAnalyzerProvider = new SingletonProvider2(
                new ConfigProvider(
                        module.settingsProvider, module.policyProvider,
                        this.pathTraversalProvider, module.rootProvider,
                        module.detectorProvider
                )
        );

        this.nativeModuleProvider = new SingletonProvider2(new WrappedProvider(preferenceStoreProvider));

        // Takes twelve inputs mixing module and graph providers. jvmProvider then wraps this
        // result together with the package and native module providers.
        this.reflectionProvider = new SingletonProvider2(
                new ProtectionModuleFactory(
                        baseProvider, module.settingsProvider,
                        this.contextProvider, module.reportProvider,
                        this.threatAnalyzerProvider, this.scanningEngineProvider,
                        this.coreServiceProvider, this.packageProvider,
                        this.objectWrapper, module.scanProvider,
                        module.receiverProvider, this.nativeModuleProvider
                )
        );

        this.jvmProvider = new SingletonProvider2(
                new ScanProvider(
                        this.reflectionProvider, this.packageProvider,
                        this.nativeModuleProvider
                )
        );

        this.storeProvider = new SingletonProvider2(
                new StoreProvider(
                        baseProvider, this.compressionProvider
                )
        );

        // Not wrapped in SingletonProvider2. The LazyConfig object itself is kept and then handed
        // to ReportProvider.
        this.lazyConfig = new LazyConfig(this.scanningClientProvider);

        this.reportProvider = new SingletonProvider2(new ReportProvider(this.lazyConfig));
    }
}
