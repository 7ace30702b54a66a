/*
 * Creates an AccountLinker from a CardSynchronizer, PinAuthenticator and DefaultCardResolver, each
 * resolved from the container by type; the argument bundle is never read.
 */
package app.text11

/** Builds a [AccountLinker] backed by the card synchronizer. */
private object AccountLinkerFactory : Function2<Container, ArgumentBundle, AccountLinker> {
    override fun invoke(
        container: Container,
        bundle: ArgumentBundle,
    ): AccountLinker {
        val synchronizer: CardSynchronizer = container.get(null, CardSynchronizer::class, null)
        val validator: PinAuthenticator = container.get(null, PinAuthenticator::class, null)
        val cardResolver: DefaultCardResolver = container.get(null, DefaultCardResolver::class, null)
        // Arguments are positional: synchronizer, then authenticator, then card resolver.
        return AccountLinker(synchronizer, validator, cardResolver)
    }
}
