/*
 * Builds a SyncCoordinator from the token service of the McFacade held at construction, plus a
 * synchronizer, client marker and event listener resolved from the container by type. The argument
 * bundle is unused.
 */
package app.text11

import pl.tallatia.sdk.mdes.mc.facade.McFacade

/** Builds a [SyncCoordinator] backed by MC SDK and the card synchronizer. */
private class PaymentFactory(
    private val facade: McFacade,
) : Function2<Container, ArgumentBundle, SyncCoordinator> {
    override fun invoke(
        container: Container,
        bundle: ArgumentBundle,
    ): SyncCoordinator {
        // The token service is read from the facade on each invocation, so every coordinator
        // receives whatever the facade exposes at that moment.
        val tokenService = facade.tokenService
        val synchronizer: CardSynchronizer = container.get(null, CardSynchronizer::class, null)
        val clientId: ReservedMarker = container.get(null, ReservedMarker::class, null)
        val listener: EventListener = container.get(null, EventListener::class, null)
        return SyncCoordinator(
            tokenService = tokenService,
            synchronizer = synchronizer,
            clientId = clientId,
            listener = listener,
        )
    }
}
