/*
 * Builds a TransactionService with seven dependencies resolved from the container by type and
 * passed by name; the argument bundle is unused.
 */
package app.text11

/**
 * Builds [TransactionService] with all required transaction dependencies.
 */
private object TransactionServiceFactory : Function2<Container, ArgumentBundle, TransactionService> {
    /**
     * Several names differ from the types they receive: clientId gets MarkerC, dcCardRepository
     * gets CardStateUpdater, and configProvider gets ContextBundle.
     */
    override fun invoke(container: Container, bundle: ArgumentBundle): TransactionService = TransactionService(
        subscriptionRepository = container.get(null, SubscriptionRepository::class, null),
        transactionCallback = container.get(null, EventListener::class, null),
        clientId = container.get(null, MarkerC::class, null),
        cardIndex = container.get(null, CardIndex::class, null),
        dcCardRepository = container.get(null, CardStateUpdater::class, null),
        apiClient = container.get(null, ClientApi::class, null),
        configProvider = container.get(null, ContextBundle::class, null),
    )
}
