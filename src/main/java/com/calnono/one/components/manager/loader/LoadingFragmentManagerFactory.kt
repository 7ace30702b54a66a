/*
 * Dagger factory that builds a new LoadingFragmentManager on every get, taking the
 * LoadingViewModelManager from the injected provider at that moment; the static create methods let
 * callers build the factory or the manager without an instance.
 */
package com.calnono.one.components.manager.loader

import dagger.internal.Factory
import javax.inject.Provider as a_2

class LoadingFragmentManagerFactory(private val provider: a_2<LoadingViewModelManager>): Factory<LoadingFragmentManager> {
    override fun get(): LoadingFragmentManager {
        return createLoadingFragmentManager(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(provider: a_2<LoadingViewModelManager>): LoadingFragmentManagerFactory
            = LoadingFragmentManagerFactory(provider)

        @JvmStatic
        fun createLoadingFragmentManager(loadingViewModelManager: LoadingViewModelManager): LoadingFragmentManager
                = LoadingFragmentManager(loadingViewModelManager)
    }
}
