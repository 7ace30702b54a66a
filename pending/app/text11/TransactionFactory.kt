/*
 * Builds a ClientApi from the delivery API and enabled flag held at construction, a scheduler
 * provider and card index resolved from the container, and the shared FeatureFlags.PREDICATE. The
 * delivery API may be null and is passed on as is.
 */
package app.text11

import pl.tallatia.module.delivery.api.DeliveryApi

/** Builds a [ClientApi] backed by the card index and scheduler provider. */
private class TransactionFactory(private val deliveryApi: DeliveryApi?, private val enabled: Boolean) :
    Function2<Container, ArgumentBundle, ClientApi> {
    override fun invoke(
        container: Container,
        bundle: ArgumentBundle,
    ): ClientApi {
        val schedulerProvider: SchedulerProvider = container.get(null, SchedulerProvider::class, null)
        val cardIndex: CardIndex = container.get(null, CardIndex::class, null)
        val predicate = FeatureFlags.PREDICATE
        // Positional order: delivery API, card index, scheduler provider, flag, predicate.
        return ClientApi(deliveryApi, cardIndex, schedulerProvider, enabled, predicate)
    }
}
