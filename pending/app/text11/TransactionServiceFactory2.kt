/*
 * Wraps a container-resolved CardIndex in a new LazyCache on every call. CoreServicesModule uses
 * this object as the factory for the CacheSource key.
 */
package app.text11

public object TransactionServiceFactory2 :
    Function2<Container, ArgumentBundle, LazyCache> {
    override operator fun invoke(
        container: Container,
        argumentBundle: ArgumentBundle,
    ): LazyCache {
        val cardIndex: CardIndex =
            container.get(
                qualifier = null,
                kClass = CardIndex::class,
                argumentBundle = null,
            ) as CardIndex
        return LazyCache(cardIndex)
    }
}
