/*
 * Builds RealTimeOfferActionHandler from injected providers, in the form Dagger factories use.
 * create only wraps the six providers and resolves nothing. get resolves each provider at the
 * moment it is called. newInstance skips providers and takes dependencies that are already
 * resolved. Both paths pass the arguments by name to the same constructor, so they produce equal
 * wiring.
 */
package lanvodex.action

import javax.inject.Provider
import dagger.internal.Factory
import app.intent.IntentNavigator
import app.navigation.deeplink2.DeepLinkNavigationResolver
import app.navigation9.NavigationResolver
import app.offers.OfferUseCaseLauncher
import app.store.Store
import com.calnono.one.presentation.navigation.NavigationCommands

/**
 * Every dependency is held as a Provider, so nothing is looked up until get runs.
 */
class RealTimeOfferActionHandlerFactory(
    private val intentManager: Provider<IntentNavigator>,
    private val globalNavigator: Provider<NavigationCommands>,
    private val sharedDataInterface: Provider<Store>,
    private val lanvoDexNavigationProvider: Provider<NavigationResolver>,
    private val backgroundActionDelegate: Provider<OfferUseCaseLauncher>,
    private val deepLinkIntentParser: Provider<DeepLinkNavigationResolver>,
) : Factory<RealTimeOfferActionHandler> {
    /**
     * Each call resolves all six providers again and returns a new handler. Nothing is cached in
     * this class.
     */
    override fun get(): RealTimeOfferActionHandler {
        return RealTimeOfferActionHandler(
            intentManager = intentManager.get(),
            globalNavigator = globalNavigator.get(),
            sharedDataInterface = sharedDataInterface.get(),
            lanvoDexNavigationProvider = lanvoDexNavigationProvider.get(),
            backgroundActionDelegate = backgroundActionDelegate.get(),
            deepLinkIntentParser = deepLinkIntentParser.get(),
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke this directly on the class, without going through
         * Companion.
         */
        @JvmStatic
        fun create(
            intentManager: Provider<IntentNavigator>,
            globalNavigator: Provider<NavigationCommands>,
            sharedDataInterface: Provider<Store>,
            lanvoDexNavigationProvider: Provider<NavigationResolver>,
            backgroundActionDelegate: Provider<OfferUseCaseLauncher>,
            deepLinkIntentParser: Provider<DeepLinkNavigationResolver>,
        ): RealTimeOfferActionHandlerFactory {
            return RealTimeOfferActionHandlerFactory(
                intentManager = intentManager,
                globalNavigator = globalNavigator,
                sharedDataInterface = sharedDataInterface,
                lanvoDexNavigationProvider = lanvoDexNavigationProvider,
                backgroundActionDelegate = backgroundActionDelegate,
                deepLinkIntentParser = deepLinkIntentParser,
            )
        }

        /**
         * Builds the handler directly from resolved instances, with no Provider indirection.
         */
        @JvmStatic
        fun newInstance(
            intentManager: IntentNavigator,
            globalNavigator: NavigationCommands,
            sharedDataInterface: Store,
            lanvoDexNavigationProvider: NavigationResolver,
            backgroundActionDelegate: OfferUseCaseLauncher,
            deepLinkIntentParser: DeepLinkNavigationResolver,
        ): RealTimeOfferActionHandler {
            return RealTimeOfferActionHandler(
                intentManager = intentManager,
                globalNavigator = globalNavigator,
                sharedDataInterface = sharedDataInterface,
                lanvoDexNavigationProvider = lanvoDexNavigationProvider,
                backgroundActionDelegate = backgroundActionDelegate,
                deepLinkIntentParser = deepLinkIntentParser,
            )
        }
    }
}
