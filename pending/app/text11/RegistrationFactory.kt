package app.text11

import pl.tallatia.module.mdc.facade.MobileDcFacade

/**
 * Builds a [PaymentCardContext] backed by the subscription repository, card index,
 * MC SDK, event listener, and API client.
 *
 */
private class RegistrationFactory(
    private val facade: MobileDcFacade,
) : Function2<Container, ArgumentBundle, PaymentCardContext> {
    /**
     * Only the facade is fixed at construction; the other four dependencies are resolved by type
     * from the container on every build.
     */
    override fun invoke(container: Container, bundle: ArgumentBundle): PaymentCardContext =
        PaymentCardContext(
            subscriptionRepository = container.get(null, SubscriptionRepository::class, null),
            cardIndex = container.get(null, CardIndex::class, null),
            facade = facade,
            callback = container.get(null, EventListener::class, null),
            api = container.get(null, ClientApi::class, null),
        )
}
