/*
 * Creates an ActivationChecker from a CardSynchronizer and a CardRepository, each resolved from
 * the container by type; the argument bundle goes unused.
 */
package app.text11

/** Builds a [ActivationChecker] backed by the card synchronizer and repository. */
private object ActivationCheckerFactory : Function2<Container, ArgumentBundle, ActivationChecker> {
    override fun invoke(
        container: Container,
        bundle: ArgumentBundle,
    ): ActivationChecker {
        val synchronizer: CardSynchronizer = container.get(null, CardSynchronizer::class, null)
        val repository: CardRepository = container.get(null, CardRepository::class, null)
        // Positional order is synchronizer first, repository second.
        return ActivationChecker(synchronizer, repository)
    }
}
