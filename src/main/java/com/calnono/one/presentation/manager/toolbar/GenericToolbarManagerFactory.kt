/*
 * Builds GenericToolbarManager instances in the Dagger factory style. The constructor keeps three
 * providers, and get() resolves each provider at call time and passes the results to newInstance.
 * Generated component code can reach the same constructor through the static create and
 * newInstance helpers.
 */
package com.calnono.one.presentation.manager.toolbar

import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration as BottomBarManager
import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider
import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
/**
 * The providers are only stored here; none is resolved until get() runs, so building this factory
 * creates no dependencies.
 */
class GenericToolbarManagerFactory(
    private val staticAppConfig: Provider<SettingsStore>,
    private val bottomBarManager: Provider<BottomBarManager>,
    private val appScope: Provider<CoroutineScopeProvider2>
): Factory<GenericToolbarManager> {
    /**
     * Each call resolves the providers in this order: settings, bottom bar, scope. It then builds
     * a new manager, and the factory itself caches nothing.
     */
    override fun get(): GenericToolbarManager {
        return newInstance(staticAppConfig.get(), bottomBarManager.get(), appScope.get())
    }

    companion object {
        @JvmStatic
        fun create(staticAppConfig: Provider<SettingsStore>, bottomBarManager: Provider<BottomBarManager>, appScope: Provider<CoroutineScopeProvider2>): GenericToolbarManagerFactory {
            return GenericToolbarManagerFactory(staticAppConfig, bottomBarManager, appScope)
        }

        /**
         * This is a direct constructor pass-through for callers that already hold resolved
         * dependencies, so no Provider lookup happens.
         */
        @JvmStatic
        fun newInstance(staticAppConfig: SettingsStore, bottomBarManager: BottomBarManager, appScope: CoroutineScopeProvider2): GenericToolbarManager {
            return GenericToolbarManager(staticAppConfig, bottomBarManager, appScope)
        }
    }
}
