/*
 * Registers six bindings into the session's default store. Unlike CoreModuleRegistrar, three of
 * the factories are built from the constructor's Application or SecurityApiFacade, so each invoke
 * creates new instances of them. Several bindings feed one another. The CardDefaultUpdater factory
 * resolves PaymentInstrumentStore and PaymentSessionHolder, both bound here, and
 * ReceiptServiceFactory resolves CacheSource and CardDefaultUpdater, which are also bound here.
 */
package app.text11

import android.app.Application
import pl.tallatia.module.security.api.SecurityApiFacade

public class CoreServicesModule(
    private val application: Application,
    private val security: SecurityApiFacade,
) : Function1<SyncSession, Unit> {
    override operator fun invoke(simDFModuleStorage: SyncSession) {
        // The store factory captures the security facade, so every PaymentInstrumentStore it
        // produces is built from that facade.
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = PaymentInstrumentStore::class,
                componentFactory = SecureSessionFactory(security),
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
        // The Application is handed to SdServiceFactory, which is the only binding in this method
        // that receives it.
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = SdService::class,
                componentFactory = SdServiceFactory(application),
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = PaymentSessionHolder::class,
                componentFactory = PaymentSessionHolderFactory,
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
        // The CacheSource key is served by TransactionServiceFactory2, which wraps a
        // container-resolved CardIndex in a LazyCache.
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = CacheSource::class,
                componentFactory = TransactionServiceFactory2,
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = CardDefaultUpdater::class,
                componentFactory = CardServiceFactory,
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
        // The PaymentCallbacks key is served by ContactlessPreferenceStoreFactory, whose result is
        // a ContactlessPreferenceStore backed by security.preferences.
        ModuleRegistry.register(
            storage = simDFModuleStorage.getDefaultStore(),
            moduleDefinition = ModuleDefinition(
                store = simDFModuleStorage.getDefaultStore(),
                moduleClass = PaymentCallbacks::class,
                componentFactory = ContactlessPreferenceStoreFactory(security),
                contributions = emptyList(),
                extras = simDFModuleStorage.createOptions(),
            ),
        )
    }
}
