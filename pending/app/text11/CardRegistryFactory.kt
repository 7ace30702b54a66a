package app.text11

/** Builds a [CardRegistry] backed by the [CardRepository]. */
private object CardRegistryFactory : Function2<Container, ArgumentBundle, CardRegistry> {
    /**
     * Every build yields a new registry with its own empty list.
     */
    override fun invoke(
        container: Container,
        bundle: ArgumentBundle,
    ): CardRegistry =
        CardRegistry(repository = container.get(null, CardRepository::class, null))
}
