/*
 * Builds a CardDefaultUpdater from a PaymentInstrumentStore and a PaymentSessionHolder taken from
 * the container, and ignores the argument bundle.
 */
package app.text11

public object CardServiceFactory :
    Function2<Container, ArgumentBundle, CardDefaultUpdater> {
    /**
     * CoreServicesModule binds this object to CardDefaultUpdater and, in the same method, binds
     * factories for both types resolved here.
     */
    override operator fun invoke(
        container: Container,
        argumentBundle: ArgumentBundle,
    ): CardDefaultUpdater = CardDefaultUpdater(
        paymentInstrumentStore = container.get(
            qualifier = null,
            kClass = PaymentInstrumentStore::class,
            argumentBundle = null,
        ) as PaymentInstrumentStore,
        paymentSessionHolder = container.get(
            qualifier = null,
            kClass = PaymentSessionHolder::class,
            argumentBundle = null,
        ) as PaymentSessionHolder,
    )
}
