/*
 * Dagger factory for CompositeNavigationDataHandler. It holds a Provider for each of the four
 * dependencies and resolves them only when get is called. Each get asks every Provider once and
 * builds a new handler through createComposite, so any scoping or caching is left to the Providers
 * and to whatever wraps this factory.
 */
package navigation.handler

import app.config.NodeLookup
import app.navigation2.ZenrerexNavigationInterpreter as OfferNavigationDataHandler
import app.navigation23.NavigationDataResolver

public class CompositeNavigationDataHandlerProvider(
    private val offerNavigationDataHandler: javax.inject.Provider<OfferNavigationDataHandler>,
    private val coreNavigationDataHandler: javax.inject.Provider<NavigationDataResolver>,
    private val featureNavigationDataHandler: javax.inject.Provider<Set<@JvmSuppressWildcards NavigationDataResolver>>,
    private val appConfigRepository: javax.inject.Provider<NodeLookup>
) : dagger.internal.Factory<CompositeNavigationDataHandler> {
    /**
     * Each call builds a new instance, and this class caches nothing.
     */
    public override fun get(): CompositeNavigationDataHandler =
        createComposite(offerNavigationDataHandler.get(),
            coreNavigationDataHandler.get(),
            featureNavigationDataHandler.get(),
            appConfigRepository.get())

    public companion object {
        // Wraps the Providers without resolving any of them, so nothing is built until get runs.
        @JvmStatic
        public fun create(offerNavigationDataHandler:
                javax.inject.Provider<OfferNavigationDataHandler>,
                coreNavigationDataHandler: javax.inject.Provider<NavigationDataResolver>,
                featureNavigationDataHandler: javax.inject.Provider<Set<@JvmSuppressWildcards
                NavigationDataResolver>>, appConfigRepository:
                javax.inject.Provider<NodeLookup>): CompositeNavigationDataHandlerProvider =
                CompositeNavigationDataHandlerProvider(offerNavigationDataHandler, coreNavigationDataHandler,
                featureNavigationDataHandler, appConfigRepository)

        // Passes the arguments to the constructor by name, so the core resolver and the feature
        // resolver set stay in their own slots even if the parameter order changes.
        @JvmStatic
        public fun createComposite(offerNavigationDataHandler: OfferNavigationDataHandler,
                coreNavigationDataHandler: NavigationDataResolver, featureNavigationDataHandler:
                Set<@JvmSuppressWildcards NavigationDataResolver>, appConfigRepository: NodeLookup):
                CompositeNavigationDataHandler = CompositeNavigationDataHandler(
            offerNavigationDataHandler = offerNavigationDataHandler,
            coreNavigationDataHandler = coreNavigationDataHandler,
            featureNavigationDataHandler = featureNavigationDataHandler,
            appConfigRepository = appConfigRepository)
    }
}
