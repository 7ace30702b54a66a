/*
 * Registers four factory definitions in the given session, for StandaloneService,
 * WorkerFacadeBridge, ContextBoundService and WorkerJobService, in that order. Each factory holds
 * only the constructor values it needs: the app name, facade, worker API or context. When
 * isDisabled is true the session is left untouched and none of these types gets a definition.
 */
package app.text11

import android.content.Context
import pl.tallatia.module.mdc.facade.MobileDcFacade
import pl.tallatia.module.worker.api.WorkerApi

internal class ServiceRegistrar(
    private val appContext: Context,
    private val appName: String,
    private val mdcFacade: MobileDcFacade,
    private val workerApi: WorkerApi,
    private val isDisabled: Boolean
) : (SyncSession) -> Unit {

    override fun invoke(session: SyncSession) {
        with(session) {
            if (!isDisabled) {
                // registry() and options() are called again for each definition. The same registry
                // value goes both into the FactoryDefinition and into DefinitionRegistry.register,
                // and a new definition should keep that pairing.
                val standaloneRegistry = registry()
                val standaloneOptions = options()
                DefinitionRegistry.register(
                    standaloneRegistry,
                    FactoryDefinition(standaloneRegistry, StandaloneService::class, ModuleFactoryB, emptyList(), standaloneOptions)
                )
                // The bridge factory gets the facade, the worker API and the app name, all
                // captured when this registrar was built.
                val bridgeFactory = WorkerFacadeBridgeFactory(mdcFacade, workerApi, appName)
                val bridgeRegistry = registry()
                val bridgeOptions = options()
                DefinitionRegistry.register(
                    bridgeRegistry,
                    FactoryDefinition(bridgeRegistry, WorkerFacadeBridge::class, bridgeFactory, emptyList(), bridgeOptions)
                )
                // The context-bound service factory keeps the application context passed to this
                // registrar.
                val contextFactory = ContextBoundServiceFactory(appContext)
                val contextRegistry = registry()
                val contextOptions = options()
                DefinitionRegistry.register(
                    contextRegistry,
                    FactoryDefinition(contextRegistry, ContextBoundService::class, contextFactory, emptyList(), contextOptions)
                )
                // ServiceFactoryE takes appName before workerApi, the reverse of the bridge
                // factory's argument order.
                val jobFactory = ServiceFactoryE(appName, workerApi)
                val jobRegistry = registry()
                val jobOptions = options()
                DefinitionRegistry.register(
                    jobRegistry,
                    FactoryDefinition(jobRegistry, WorkerJobService::class, jobFactory, emptyList(), jobOptions)
                )
            }
        }
    }
}
