/*
 * Builds DeepLinkStartUpAction instances from two providers. get() calls each provider's get() and
 * passes both results to newInstance, so each call to get() yields a new action. The static create
 * wraps the providers in a factory, and the static newInstance builds an action directly from
 * instances that are already resolved.
 */
package com.calnono.one.presentation.navigation.evtarix.deeplink

import dagger.internal.Factory
import javax.inject.Provider
import app.navigation.internal.NavigationResultProvider
import com.calnono.one.presentation.navigation.GlobalNavigator

class DeepLinkStartUpActionFactory(
    private val deepLinkStartUpRepositoryProvider: Provider<NavigationResultProvider>,
    private val globalNavigatorProvider: Provider<GlobalNavigator>
) : Factory<DeepLinkStartUpAction> {

    /**
     * The providers are resolved here rather than in the constructor, so the dependencies are
     * fetched only when an action is requested.
     */
    override fun get(): DeepLinkStartUpAction = newInstance(
        deepLinkStartUpRepository = deepLinkStartUpRepositoryProvider.get(),
        globalNavigator = globalNavigatorProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            deepLinkStartUpRepositoryProvider: Provider<NavigationResultProvider>,
            globalNavigatorProvider: Provider<GlobalNavigator>
        ) = DeepLinkStartUpActionFactory(
            deepLinkStartUpRepositoryProvider = deepLinkStartUpRepositoryProvider,
            globalNavigatorProvider = globalNavigatorProvider
        )

        @JvmStatic
        fun newInstance(
            deepLinkStartUpRepository: NavigationResultProvider,
            globalNavigator: GlobalNavigator
        ) = DeepLinkStartUpAction(
            deepLinkStartUpRepository = deepLinkStartUpRepository,
            globalNavigator = globalNavigator
        )
    }
}
