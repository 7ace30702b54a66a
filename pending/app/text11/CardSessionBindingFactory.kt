package app.text11

/** Builds a [CardSessionBinding] backed by the subscription repository and card synchronizer. */
private object CardSessionBindingFactory : Function2<Container, ArgumentBundle, CardSessionBinding> {
    /**
     * Both lookups go by type with no qualifier; argument order is repository, then synchronizer.
     */
    override fun invoke(
        container: Container,
        bundle: ArgumentBundle,
    ): CardSessionBinding {
        val repository: SubscriptionRepository = container.get(null, SubscriptionRepository::class, null)
        val synchronizer: CardSynchronizer = container.get(null, CardSynchronizer::class, null)
        return CardSessionBinding(repository, synchronizer)
    }
}
