/*
 * Builds MenuEventManager instances for Dagger. get resolves the CoroutineScopeProvider from its
 * Provider and hands it to newMenuEventManager. create only wraps a Provider in a new factory.
 */
package com.calnono.one.domain.observer

import javax.inject.Provider

import app.menu.sections.CoroutineScopeProvider
import dagger.internal.Factory

class MenuEventManagerFactory(
    private val appScopeProvider: Provider<CoroutineScopeProvider>
) : Factory<MenuEventManager> {

    override fun get(): MenuEventManager {
        // Each call constructs a new manager, because the factory keeps no instance between calls.
        return newMenuEventManager(appScopeProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(appScope: Provider<CoroutineScopeProvider>): MenuEventManagerFactory {
            return MenuEventManagerFactory(appScope)
        }

        @JvmStatic
        fun newMenuEventManager(appScope: CoroutineScopeProvider): MenuEventManager {
            return MenuEventManager(appScope)
        }
    }
}
