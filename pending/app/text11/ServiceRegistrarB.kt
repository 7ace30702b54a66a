/*
 * Always registers three instances passed in at construction (dispatcher, secure marker and report
 * listener) under their own class keys. Each instance is wrapped in its own definition object.
 * There is no disabled flag here, so every invocation adds all three definitions. Each
 * registration pairs a fresh registry() and options() result with a FactoryDefinition that
 * receives the same registry.
 */
package app.text11

internal class ServiceRegistrarB(
    private val dispatcher: ResultDispatcher,
    private val secureMarker: SecureMarker,
    private val reportListener: ReportListener
) : (SyncSession) -> Unit {

    override fun invoke(session: SyncSession) {
        with(session) {
            // CardDeleterFactory looks up ResultDispatcher by this same class key.
            val dispatcherDefinition = ResultDispatcherDefinition(dispatcher)
            val dispatcherRegistry = registry()
            val dispatcherOptions = options()
            DefinitionRegistry.register(
                dispatcherRegistry,
                FactoryDefinition(dispatcherRegistry, ResultDispatcher::class, dispatcherDefinition, emptyList(), dispatcherOptions)
            )
            // The secure marker is registered second and is keyed by SecureMarker::class.
            val markerDefinition = SecureMarkerDefinition(secureMarker)
            val markerRegistry = registry()
            val markerOptions = options()
            DefinitionRegistry.register(
                markerRegistry,
                FactoryDefinition(markerRegistry, SecureMarker::class, markerDefinition, emptyList(), markerOptions)
            )
            // The report listener is registered last, under ReportListener::class.
            val listenerDefinition = ReportListenerDefinition(reportListener)
            val listenerRegistry = registry()
            val listenerOptions = options()
            DefinitionRegistry.register(
                listenerRegistry,
                FactoryDefinition(listenerRegistry, ReportListener::class, listenerDefinition, emptyList(), listenerOptions)
            )
        }
    }
}
