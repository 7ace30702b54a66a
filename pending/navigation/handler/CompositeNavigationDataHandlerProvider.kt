package navigation.handler

import app.config.NodeLookup
import app.navigation2.OfferNavigationDataHandler
import app.navigation23.NavigationDataResolver

/**
 * Provider for CompositeNavigationDataHandler; each argument supplies the dependency of the same
 * name.
 */
public class CompositeNavigationDataHandlerProvider(
    private val offerNavigationDataHandler: L20.a_2<OfferNavigationDataHandler>,
    private val coreNavigationDataHandler: L20.a_2<NavigationDataResolver>,
    private val featureNavigationDataHandler: L20.a_2<Set<@JvmSuppressWildcards NavigationDataResolver>>,
    private val appConfigRepository: L20.a_2<NodeLookup>
) : aW.e_2<CompositeNavigationDataHandler> {
    /**
     * Reads all four sources on every call and builds a new composite; nothing is cached here.
     */
    public override fun get(): CompositeNavigationDataHandler =
        createComposite(offerNavigationDataHandler.get(),
            coreNavigationDataHandler.get(),
            featureNavigationDataHandler.get(),
            appConfigRepository.get())

    public companion object {
        // Only stores the sources, so no dependency is fetched until get() runs.
        @JvmStatic
        public fun create(offerNavigationDataHandler:
                L20.a_2<OfferNavigationDataHandler>,
                coreNavigationDataHandler: L20.a_2<NavigationDataResolver>,
                featureNavigationDataHandler: L20.a_2<Set<@JvmSuppressWildcards
                NavigationDataResolver>>, appConfigRepository:
                L20.a_2<NodeLookup>): CompositeNavigationDataHandlerProvider =
                CompositeNavigationDataHandlerProvider(offerNavigationDataHandler, coreNavigationDataHandler,
                featureNavigationDataHandler, appConfigRepository)

        // Direct construction path for callers that already hold all four dependencies.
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
