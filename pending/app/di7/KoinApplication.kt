package app.di7

import app.di2.ModuleDefinition
import app.util2.Clock2
import org.koin.core.logger.Level

/**
 * Top level Koin application class
 *
 */
class KoinApplication private constructor() {
    /**
     * Each application owns its own Koin, and create() is the only way to build one.
     */
    private val _koin: Koin = Koin()

    /**
     * Internal Koin instance
     */
    val koin: Koin
        get() = _koin

    /**
     * Should allow Overriding a Koin definition, if already exists.
     */
    private var allowOverride = true

    /**
     * Load Koin modules
     */
    private fun loadKoinModules(modules: List<ModuleDefinition>) {
        // Eager creation is always deferred here; callers trigger it through createEagerInstances.
        koin.loadModules(
            modules = modules,
            allowOverride = allowOverride,
            createEagerInstances = false,
        )
    }

    /**
     * Create eager instances saved into definitions
     */
    fun createEagerInstances() {
        koin.createEagerInstances()
    }

    companion object {
        /**
         * Creates a new KoinApplication
         */
        fun create(): KoinApplication = KoinApplication()
    }

    /**
     * Load a module into Koin container
     */
    fun withModule(module: ModuleDefinition): KoinApplication = withModules(listOf(module))

    /**
     * Load a modules list into Koin container
     */
    fun withModules(modules: List<ModuleDefinition>): KoinApplication {
        // Timing and counting happen only when INFO is enabled; otherwise modules load unmeasured.
        if (koin.logger.isEnabled(Level.INFO)) {
            val (_, timeInMillis) = Clock2.measureDoubleTime {
                loadKoinModules(modules)
            }
            // Total registry size after loading, so it includes definitions from earlier calls.
            val count = koin.instanceRegistry.size()
            koin.logger.log(
                Level.INFO, "Started $count definitions in $timeInMillis ms"
            )
        } else {
            loadKoinModules(modules)
        }

        // Returns this so module loading can be chained.
        return this
    }
}
