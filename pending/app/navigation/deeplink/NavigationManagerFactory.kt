/*
 * Dagger factory that produces PolandNavigationManager from seven dependencies: a context, a core
 * option handler, two screen providers, a GartaZaNavigationHandler, a Store and a set of feature
 * option handlers. create only stores the providers; get reads every one of them at call time and
 * forwards the values through newInstance in constructor order. Each get therefore builds a new
 * manager from whatever the providers return at that moment.
 */
package app.navigation.deeplink

import android.content.Context
import app.lifecycle7.ScreenFragmentProvider
import navigation.handlers.GartaZaNavigationHandler
import app.navigation26.NavigationOptionHandler
import app.store.Store
import com.calnono.one.presentation.navigation.ScreenProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds Provider wrappers rather than values, so each dependency is read again on every get call.
 */
public class NavigationManagerFactory(
    private val context: Provider<Context>,
    private val coreNavigationManager: Provider<NavigationOptionHandler>,
    private val polandFragmentProvider: Provider<ScreenFragmentProvider>,
    private val coreFragmentProvider: Provider<ScreenProvider>,
    private val offerNavigationManager: Provider<GartaZaNavigationHandler>,
    private val sharedDataInterface: Provider<Store>,
    private val featureNavigationManager: Provider<Set<NavigationOptionHandler>>,
) : Factory<PolandNavigationManager> {
    /**
     * The values are passed in the same order as the constructor parameters; adding a dependency
     * means adding it to the constructor, this call, create and newInstance together.
     */
    override fun get(): PolandNavigationManager = newInstance(
        context.get(),
        coreNavigationManager.get(),
        polandFragmentProvider.get(),
        coreFragmentProvider.get(),
        offerNavigationManager.get(),
        sharedDataInterface.get(),
        featureNavigationManager.get(),
    )

    public companion object {
        // Stores the providers without calling them, so no dependency is resolved until get runs.
        @JvmStatic
        public fun create(
            context: Provider<Context>,
            coreNavigationManager: Provider<NavigationOptionHandler>,
            polandFragmentProvider: Provider<ScreenFragmentProvider>,
            coreFragmentProvider: Provider<ScreenProvider>,
            offerNavigationManager: Provider<GartaZaNavigationHandler>,
            sharedDataInterface: Provider<Store>,
            featureNavigationManager: Provider<Set<NavigationOptionHandler>>,
        ): NavigationManagerFactory = NavigationManagerFactory(
            context,
            coreNavigationManager,
            polandFragmentProvider,
            coreFragmentProvider,
            offerNavigationManager,
            sharedDataInterface,
            featureNavigationManager,
        )

        // Builds the manager from already resolved values; get delegates here, so both paths
        // construct it the same way.
        @JvmStatic
        public fun newInstance(
            context: Context,
            coreNavigationManager: NavigationOptionHandler,
            polandFragmentProvider: ScreenFragmentProvider,
            coreFragmentProvider: ScreenProvider,
            offerNavigationManager: GartaZaNavigationHandler,
            sharedDataInterface: Store,
            featureNavigationManager: Set<NavigationOptionHandler>,
        ): PolandNavigationManager = PolandNavigationManager(
            context,
            coreNavigationManager,
            polandFragmentProvider,
            coreFragmentProvider,
            offerNavigationManager,
            sharedDataInterface,
            featureNavigationManager,
        )
    }
}
