/*
 * Dagger factory for GlobalNavigatorImpl, which needs both a coroutine scope provider and a
 * NavigationResolver. On each call, get() resolves both providers in that order and hands them to
 * newInstance. The factory keeps no instance, so repeated get() calls yield separate navigators.
 */
package com.calnono.one.presentation.navigation

import app.navigation23.NavigationResolver
import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
class GlobalNavigatorFactory(
    private val appScope: javax.inject.Provider<CoroutineScopeProvider2>,
    private val navigationFinder: javax.inject.Provider<NavigationResolver>
) : dagger.internal.Factory<GlobalNavigatorImpl> {
    @Override
    override fun get(): GlobalNavigatorImpl = newInstance(appScope.get(), navigationFinder.get())

    companion object {
        @JvmStatic
        fun create(
            appScope: javax.inject.Provider<CoroutineScopeProvider2>,
            navigationFinder: javax.inject.Provider<NavigationResolver>
        ) = GlobalNavigatorFactory(appScope, navigationFinder)

        @JvmStatic
        fun newInstance(appScope: CoroutineScopeProvider2, navigationFinder: NavigationResolver) =
            GlobalNavigatorImpl(appScope, navigationFinder)
    }
}
