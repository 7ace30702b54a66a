/*
 * Wires the protection services' dependency graph inside one constructor. Each factory is wrapped
 * in a SingletonProvider, and these wrappers, not the raw factories, are what later bindings
 * receive and what the fields hold. Most bindings draw a Context from module.baseProvider, and
 * many also take the shared hook factory and RASP config wrappers. Order matters because a
 * provider must exist before a later factory captures it. The main component, scan state and
 * service bundle come last because they consume most of the earlier bindings.
 */
package app.protection;

public final class ServiceGraph {
    /**
     * Wraps holder.listener through NonNullProvider. It is passed to the worker, native session,
     * device info, service, native factory and main component bindings.
     */
    public final javax.inject.Provider raspConfigProvider;
    /**
     * Supplies the upstream bindings used here: base and plain context providers, hooks, logger,
     * report, service and monitor.
     */
    public final DependencyGraph module;
    public final javax.inject.Provider nativeProvider;
    public final javax.inject.Provider nativeManagerProvider;
    public final javax.inject.Provider hookFactoryProvider;
    public final javax.inject.Provider providerFactoryProvider;
    public final javax.inject.Provider compositeProvider;
    public final javax.inject.Provider nativeSessionProvider;
    public final javax.inject.Provider contextBoundProvider;
    public final javax.inject.Provider deviceInfoProvider;
    public final javax.inject.Provider contextAdapterProvider;
    public final javax.inject.Provider clientProvider;
    public final javax.inject.Provider serviceProvider2;
    public final javax.inject.Provider serviceProvider3;
    public final javax.inject.Provider scannerProvider;
    public final javax.inject.Provider contextFactoryProvider;
    public final javax.inject.Provider contextServiceProvider;
    public final javax.inject.Provider managerProvider;
    public final javax.inject.Provider serviceProvider0;
    public final javax.inject.Provider appStateProvider;
    public final javax.inject.Provider sourceAggregateProvider;
    public final javax.inject.Provider serviceProvider;
    public final javax.inject.Provider threatDatabaseProvider;
    public final javax.inject.Provider serviceFactoryProvider;
    public final javax.inject.Provider nativeFactoryProvider;
    public final javax.inject.Provider mainComponentProvider;
    public final javax.inject.Provider scanStateProvider;
    public final javax.inject.Provider serviceBundleProvider;

    public ServiceGraph(DependencyGraph module, ConfigHolder3 holder) {
        this.module = module;
        // holder.listener feeds two places: this RASP config binding, and the task runner below,
        // which receives it unwrapped.
        NonNullProvider raspConfigFactory = new NonNullProvider(holder.listener);
        this.raspConfigProvider = new SingletonProvider(raspConfigFactory);

        // This same wrapper goes to the native provider, native session and native factory
        // bindings, so all three draw their NativeManager from one source.
        NativeManagerProvider nativeManagerFactory = NativeManagerProvider.INSTANCE;
        this.nativeManagerProvider = new SingletonProvider(nativeManagerFactory);

        // Most Context-needing bindings below use this base provider; the endpoint and app-state
        // bindings take module.contextProvider instead.
        javax.inject.Provider ctxProvider = module.baseProvider;
        NativeProvider nativeProvider = new NativeProvider(ctxProvider, this.nativeManagerProvider);
        this.nativeProvider = new SingletonProvider(nativeProvider);

        javax.inject.Provider hookProvider = module.hookProvider;
        HookProviderFactory hookProviderFactory = new HookProviderFactory(hookProvider);
        this.hookFactoryProvider = new SingletonProvider(hookProviderFactory);

        // Reads hookFactoryProvider, so this line must stay after that field is assigned.
        ProviderFactory providerFactory = new ProviderFactory(ctxProvider, this.hookFactoryProvider);
        this.providerFactoryProvider = new SingletonProvider(providerFactory);

        // The worker and task reporter wrappers stay local, so the composite binding is the only
        // way to reach them.
        WorkerProvider workerProvider = new WorkerProvider(ctxProvider, this.raspConfigProvider);
        SingletonProvider worker = new SingletonProvider(workerProvider);

        // Takes the module's raw hook provider rather than the hook factory binding that its
        // sibling bindings use.
        TaskRunnerProvider taskRunnerProvider = new TaskRunnerProvider(holder.listener, ctxProvider, hookProvider);
        SingletonProvider taskReporter = new SingletonProvider(taskRunnerProvider);
        CompositeFactory compositeFactory = new CompositeFactory(worker, taskReporter);
        this.compositeProvider = new SingletonProvider(compositeFactory);

        NativeSessionProvider nativeSessionProvider = new NativeSessionProvider(this.nativeManagerProvider, this.raspConfigProvider);
        this.nativeSessionProvider = new SingletonProvider(nativeSessionProvider);

        ContextBoundProvider contextBound = new ContextBoundProvider(ctxProvider);
        this.contextBoundProvider = new SingletonProvider(contextBound);

        DeviceInfoFactory2 deviceInfoFactory = new DeviceInfoFactory2(ctxProvider, this.raspConfigProvider);
        this.deviceInfoProvider = new SingletonProvider(deviceInfoFactory);

        ContextAdapterProvider contextAdapterProvider = new ContextAdapterProvider(ctxProvider);
        this.contextAdapterProvider = new SingletonProvider(contextAdapterProvider);

        ClientFactory clientFactory = new ClientFactory(ctxProvider, this.hookFactoryProvider);
        this.clientProvider = new SingletonProvider(clientFactory);

        javax.inject.Provider loggerProvider = module.loggerProvider;
        // ServiceProvider2 and ServiceProvider3 receive the same four dependencies in the same
        // order, yet remain separate bindings.
        ServiceProvider2 serviceProvider2 = new ServiceProvider2(ctxProvider, this.raspConfigProvider, loggerProvider, this.hookFactoryProvider);
        this.serviceProvider2 = new SingletonProvider(serviceProvider2);

        ServiceProvider3 serviceProvider3 = new ServiceProvider3(ctxProvider, this.raspConfigProvider, loggerProvider, this.hookFactoryProvider);
        this.serviceProvider3 = new SingletonProvider(serviceProvider3);

        // The endpoint wrapper is built inline and handed only to the scanner binding; nothing
        // else in this graph receives it.
        this.scannerProvider = new SingletonProvider(new ScannerProvider(
                ctxProvider, this.hookFactoryProvider,
                new SingletonProvider(new EncodedEndpointProvider(module.contextProvider))));

        ContextProviderFactory contextProviderFactory = new ContextProviderFactory(ctxProvider);
        this.contextFactoryProvider = new SingletonProvider(contextProviderFactory);

        ContextServiceProvider2 contextServiceProvider2 = new ContextServiceProvider2(ctxProvider, this.hookFactoryProvider);
        this.contextServiceProvider = new SingletonProvider(contextServiceProvider2);

        ManagerProvider managerProvider = new ManagerProvider(ctxProvider, this.hookFactoryProvider);
        this.managerProvider = new SingletonProvider(managerProvider);

        javax.inject.Provider reportProvider = module.reportProvider;
        ServiceProvider0 serviceProvider0 = new ServiceProvider0(ctxProvider, reportProvider);
        this.serviceProvider0 = new SingletonProvider(serviceProvider0);

        // The local, session and cache store wrappers are local-only and feed just the source
        // aggregate.
        LocalStoreProvider localStoreProvider = new LocalStoreProvider(ctxProvider);
        SingletonProvider localStore = new SingletonProvider(localStoreProvider);
        SessionStoreProvider sessionStoreProvider = new SessionStoreProvider(ctxProvider);
        SingletonProvider sessionStore = new SingletonProvider(sessionStoreProvider);
        CacheStoreProvider cacheStoreProvider = new CacheStoreProvider(ctxProvider);
        SingletonProvider cacheStore = new SingletonProvider(cacheStoreProvider);
        // appStateProvider is assigned inside this argument list, so the field is set before the
        // aggregate factory is built and before the main component reads it later.
        this.sourceAggregateProvider = new SingletonProvider(
                new SourceAggregateFactory(ctxProvider, localStore, sessionStore, cacheStore,
                        this.appStateProvider = new SingletonProvider(new AppStateProvider(module.contextProvider))));

        ServiceProvider serviceProviderBinder = new ServiceProvider(ctxProvider, loggerProvider, this.raspConfigProvider);
        this.serviceProvider = new SingletonProvider(serviceProviderBinder);

        ThreatDatabaseFactory threatDbFactory = new ThreatDatabaseFactory(ctxProvider);
        this.threatDatabaseProvider = new SingletonProvider(threatDbFactory);

        // Uses module.serviceProvider, not this graph's serviceProvider field assigned just above.
        ServiceFactory serviceFactory = new ServiceFactory(module.serviceProvider);
        this.serviceFactoryProvider = new SingletonProvider(serviceFactory);

        // Pairs the RASP config with the same native manager wrapper that the native provider and
        // native session received.
        NativeProviderFactory nativeProviderFactory = new NativeProviderFactory(this.raspConfigProvider, this.nativeManagerProvider);
        this.nativeFactoryProvider = new SingletonProvider(nativeProviderFactory);

        // Receives 23 providers, all of the raw Provider type, so a swapped argument would still
        // compile. The order must match MainComponentProvider's constructor.
        MainComponentProvider mainComponent = new MainComponentProvider(ctxProvider, this.hookFactoryProvider,
                this.raspConfigProvider, this.nativeProvider, this.contextBoundProvider, this.providerFactoryProvider,
                this.deviceInfoProvider, this.nativeSessionProvider, this.compositeProvider, this.contextAdapterProvider,
                this.clientProvider, this.serviceProvider2, this.nativeFactoryProvider, this.serviceProvider3,
                this.scannerProvider, this.contextFactoryProvider, this.contextServiceProvider, this.managerProvider,
                this.serviceProvider0, this.sourceAggregateProvider, this.serviceProvider, this.serviceFactoryProvider,
                this.appStateProvider);
        this.mainComponentProvider = new SingletonProvider(mainComponent);

        // Consumes the main component wrapper, so this line must follow it; the monitor comes from
        // the module.
        ScanStateProvider scanStateFactory = new ScanStateProvider(this.mainComponentProvider, module.monitorProvider, this.serviceProvider3);
        this.scanStateProvider = new SingletonProvider(scanStateFactory);

        // Bundles five already-built wrappers: hook factory, provider factory, composite, and both
        // numbered service providers.
        this.serviceBundleProvider = new SingletonProvider(
                new ServiceBundleFactory(this.hookFactoryProvider, this.providerFactoryProvider, this.compositeProvider,
                        this.serviceProvider2, this.serviceProvider3));
    }
}
