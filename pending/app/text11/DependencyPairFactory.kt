/*
 * Builds a DependencyPair from a CardIndex and a CardStateManager resolved from the container.
 * AuthParamsFactory resolves this pair and both of these types separately.
 */
package app.text11

public object DependencyPairFactory :
    Function2<Container, ArgumentBundle, DependencyPair> {
    override operator fun invoke(
        container: Container,
        argumentBundle: ArgumentBundle,
    ): DependencyPair = DependencyPair(
        cardIndex = container.get(
            qualifier = null,
            kClass = CardIndex::class,
            argumentBundle = null,
        ) as CardIndex,
        cardStateManager = container.get(
            qualifier = null,
            kClass = CardStateManager::class,
            argumentBundle = null,
        ) as CardStateManager,
    )
}
