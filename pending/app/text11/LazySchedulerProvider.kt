/*
 * Resolves the SchedulerProvider from the held provider's root scope on each call, by class with
 * no qualifier or parameters.
 */
package app.text11

public class LazySchedulerProvider(
    private val simScope: KoinProvider,
) : Function0<SchedulerProvider> {
    override operator fun invoke(): SchedulerProvider = ServiceLookup.getRootScope(simScope).get(
        qualifier = null,
        kClass = SchedulerProvider::class,
        argumentBundle = null,
    )
}
