/*
 * Registers nine module definitions into the session's default store. Each definition pairs a
 * class key with a component factory object, an empty contributions list and options from
 * createOptions. Every binding uses a singleton object as its factory, so this registrar needs no
 * constructor state, unlike CoreServicesModule. The registrations run in the order written.
 */
package app.text11

object CoreModuleRegistrar : Function1<SyncSession, Unit> {
    override operator fun invoke(simDFModuleStorage: SyncSession) {
        // getDefaultStore is called twice per registration, once as the target storage and once as
        // the definition's store. createOptions is called once per definition. Each of the nine
        // blocks repeats this pattern, changing only the class key and the factory.
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = PaymentInstrumentMapper::class,
                componentFactory = BasketTransactionsEditViewState,
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = EmptyHolder3::class,
                componentFactory = BlikService,
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = WalletTokenBundle::class,
                componentFactory = CategoryTransactionsData,
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = EmptyMarkerTwo::class,
                componentFactory = AccountInfoKt,
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = EmptyHolder::class,
                componentFactory = BelsaFenFormViewModelFactory,
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
        // ConstantsHolder is bound to ErrorDisplayer here. LazyConstantsHolderProvider later looks
        // up the same class key.
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = ConstantsHolder::class,
                componentFactory = ErrorDisplayer,
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = EmptyHolderB::class,
                componentFactory = ServiceFactoryA,
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = EmptyMarker::class,
                componentFactory = EmptyMarkerFactory,
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
        // This is the last binding. A new one follows the same pattern: the same store twice,
        // emptyList for contributions and a fresh createOptions call.
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = EmptyHolderA::class,
                componentFactory = EmptyHolderAFactory,
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
    }
}
