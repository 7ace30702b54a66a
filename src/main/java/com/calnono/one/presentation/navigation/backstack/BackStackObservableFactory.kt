/*
 * Dagger factory for BackStackObservable: create only wraps a provider of the coroutine scope
 * holder, and each get call resolves that provider and constructs a new observable.
 */
package com.calnono.one.presentation.navigation.backstack

import app.menu.sections.CoroutineScopeProvider
import dagger.internal.Factory
import javax.inject.Provider

internal class BackStackObservableFactory(
    private val appScopeProvider: Provider<CoroutineScopeProvider>
) : Factory<BackStackObservable> {

    companion object {
        @JvmStatic
        fun create(appScope: Provider<CoroutineScopeProvider>): BackStackObservableFactory {
            return BackStackObservableFactory(appScope)
        }

        @JvmStatic
        fun createObservable(appScope: CoroutineScopeProvider): BackStackObservable {
            return BackStackObservable(appScope)
        }
    }

    /**
     * The provider is resolved here rather than in create, so the scope holder is fetched only
     * when an observable is requested.
     */
    override fun get(): BackStackObservable {
        return createObservable(appScope = appScopeProvider.get())
    }
}
