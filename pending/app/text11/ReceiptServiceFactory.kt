/*
 * Builds a CacheWrapper from a CacheSource and a CardDefaultUpdater resolved from the container.
 * CoreServicesModule binds both keys, to TransactionServiceFactory2 and CardServiceFactory
 * respectively.
 */
package app.text11

public object ReceiptServiceFactory :
    Function2<Container, ArgumentBundle, CacheWrapper> {
    override operator fun invoke(
        container: Container,
        argumentBundle: ArgumentBundle,
    ): CacheWrapper = CacheWrapper(
        cacheSource = container.get(
            qualifier = null,
            kClass = CacheSource::class,
            argumentBundle = null,
        ) as CacheSource,
        cardDefaultUpdater = container.get(
            qualifier = null,
            kClass = CardDefaultUpdater::class,
            argumentBundle = null,
        ) as CardDefaultUpdater,
    )
}
