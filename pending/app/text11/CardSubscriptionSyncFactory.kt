/*
 * Assembles a CardSubscriptionSync from five collaborators taken from the container, each looked
 * up by class alone, with no qualifier and no parameters. The argument bundle is ignored. Nothing
 * is cached, so each invoke repeats all five lookups.
 */
package app.text11

public object CardSubscriptionSyncFactory :
    Function2<Container, ArgumentBundle, CardSubscriptionSync> {
    /**
     * Lookups run in argument order. A result of the wrong type makes its as cast throw before the
     * constructor is reached.
     */
    override operator fun invoke(
        container: Container,
        argumentBundle: ArgumentBundle,
    ): CardSubscriptionSync = CardSubscriptionSync(
        subscriptionRepository = container.get(
            qualifier = null,
            kClass = SubscriptionRepository::class,
            argumentBundle = null,
        ) as SubscriptionRepository,
        cardStateManager = container.get(
            qualifier = null,
            kClass = CardStateManager::class,
            argumentBundle = null,
        ) as CardStateManager,
        cardSyncManager = container.get(
            qualifier = null,
            kClass = CardSyncManager::class,
            argumentBundle = null,
        ) as CardSyncManager,
        cardIndex = container.get(
            qualifier = null,
            kClass = CardIndex::class,
            argumentBundle = null,
        ) as CardIndex,
        resultDispatcher = container.get(
            qualifier = null,
            kClass = ResultDispatcher::class,
            argumentBundle = null,
        ) as ResultDispatcher,
    )
}
