/*
 * Builds a CardStateManager whose six dependencies are all resolved from the container by type and
 * passed by name; the argument bundle is unused.
 */
package app.text11

/**
 * Builds a [CardStateManager] with all required payment dependencies.
 *
 */
private object PaymentSessionFactory2 : Function2<Container, ArgumentBundle, CardStateManager> {
    /**
     * Names differ from types: cardIndex receives the CardRegistry, cardStates receives the
     * CardIndex, and dcClient receives the CardSyncManager.
     */
    override fun invoke(container: Container, bundle: ArgumentBundle): CardStateManager = CardStateManager(
        repository = container.get(null, CardRepository::class, null),
        executor = container.get(null, ResultDispatcher::class, null),
        cardIndex = container.get(null, CardRegistry::class, null),
        callback = container.get(null, EventListener::class, null),
        dcClient = container.get(null, CardSyncManager::class, null),
        cardStates = container.get(null, CardIndex::class, null),
    )
}
