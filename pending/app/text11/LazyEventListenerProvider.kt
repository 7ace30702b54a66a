/*
 * Resolves the EventListener only when invoked, from the held provider's root scope, with no
 * qualifier and no parameters.
 */
package app.text11

public class LazyEventListenerProvider(
    private val simScope: KoinProvider,
) : Function0<EventListener> {
    override operator fun invoke(): EventListener = ServiceLookup.getRootScope(simScope).get(
        qualifier = null,
        kClass = EventListener::class,
        argumentBundle = null,
    )
}
