/*
 * Builds MenuOneTopBarManager from providers of the settings store and the coroutine scope
 * provider. get() resolves both providers and forwards the results to newInstance, while create
 * only wraps the providers in a new factory.
 */
package com.calnono.one.presentation.manager.toolbar

import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider
import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
class MenuOneTopBarManagerFactory(
    private val staticAppConfig: Provider<SettingsStore>,
    private val appScope: Provider<CoroutineScopeProvider2>
): Factory<MenuOneTopBarManager> {
    /**
     * The settings provider is resolved first, then the scope provider, and a new manager is built
     * on every call.
     */
    override fun get(): MenuOneTopBarManager {
        return newInstance(staticAppConfig.get(), appScope.get())
    }

    companion object {
        @JvmStatic
        fun create(staticAppConfig: Provider<SettingsStore>, appScope: Provider<CoroutineScopeProvider2>): MenuOneTopBarManagerFactory {
            return MenuOneTopBarManagerFactory(staticAppConfig, appScope)
        }

        /**
         * This is a plain constructor pass-through, with no Provider lookup and no caching.
         */
        @JvmStatic
        fun newInstance(staticAppConfig: SettingsStore, appScope: CoroutineScopeProvider2): MenuOneTopBarManager {
            return MenuOneTopBarManager(staticAppConfig, appScope)
        }
    }
}
