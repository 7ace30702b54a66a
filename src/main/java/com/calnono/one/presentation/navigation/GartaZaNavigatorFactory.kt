/*
 * Dagger factory pair for GartaZaNavigatorImpl: create wraps the provider in a factory, while
 * newInstance takes an already resolved scope provider, so callers holding a plain instance can
 * skip the Provider indirection.
 */
package com.calnono.one.presentation.navigation

import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
/**
 * Each get() builds a new GartaZaNavigatorImpl from whatever scope the provider returns then.
 */
class GartaZaNavigatorFactory(
    private val appScope: javax.inject.Provider<CoroutineScopeProvider2>
) : dagger.internal.Factory<GartaZaNavigatorImpl> {
    @Override
    override fun get(): GartaZaNavigatorImpl = newInstance(appScope.get())

    companion object {
        @JvmStatic
        fun create(appScope: javax.inject.Provider<CoroutineScopeProvider2>) =
            GartaZaNavigatorFactory(appScope)

        @JvmStatic
        fun newInstance(appScope: CoroutineScopeProvider2) =
            GartaZaNavigatorImpl(appScope)
    }
}
