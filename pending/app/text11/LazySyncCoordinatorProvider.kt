/*
 * Resolves the SyncCoordinator from the held provider's root scope on each call, by class with no
 * qualifier or parameters.
 */
package app.text11

public class LazySyncCoordinatorProvider(
    private val simScope: KoinProvider,
) : Function0<SyncCoordinator> {
    override operator fun invoke(): SyncCoordinator = ServiceLookup.getRootScope(simScope).get(
        qualifier = null,
        kClass = SyncCoordinator::class,
        argumentBundle = null,
    )
}
