package app.di7

import app.di2.ModuleDefinition
import app.di2.ModuleUtils
import app.koin.InstanceRegistry
import app.koin.PropertyRegistry
import app.koin.ScopeRegistry
import app.logging.Logger2
import app.logging.NoOpLogger
import app.plugin.PluginRegistry
import app.util2.Clock2

/**
 * The central registry of the dependency injection system.
 */
class Koin{
    /**
     * The registry for Koin scopes.
     */
    val scopeRegistry = ScopeRegistry(this)

    /**
     * The registry that manages bean definitions and instances.
     */
    val instanceRegistry = InstanceRegistry(this)

    /**
     * The registry for properties.
     */
    private val propertyRegistry = PropertyRegistry(this)

    /**
     * A registry for Koin plugins.
     */
    private val pluginRegistry = PluginRegistry(this)

    /**
     * The core logger for the Koin instance.
     */
    var logger: Logger2 = NoOpLogger()
        /**
         * Starts as a no-op logger, so nothing is logged until this class replaces it.
         */
        private set

    fun createEagerInstances() {
        logger.info("Create eager instances ...")
        // Only the elapsed time, the second item of the pair, is logged.
        val measuredTime = Clock2.measureDoubleTime {
            instanceRegistry.createEagerInstances()
        }.second
        logger.info("Created eager instances in $measuredTime ms")
    }

    fun loadModules(
        modules: List<ModuleDefinition>,
        allowOverride: Boolean = true,
        createEagerInstances: Boolean = false,
    ) {
        // Flattened once so both registries load the same module list.
        val flatModules = ModuleUtils.flattenModules(modules)
        instanceRegistry.loadModules(flatModules, allowOverride)
        scopeRegistry.loadModules(flatModules)
        // Eager creation runs only after both registries have loaded every flattened module.
        if (createEagerInstances) {
            this.createEagerInstances()
        }
    }
}
