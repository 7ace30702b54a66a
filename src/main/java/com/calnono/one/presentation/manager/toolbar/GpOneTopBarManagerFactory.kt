/*
 * Builds GpOneTopBarManager from providers of the settings store and the coroutine scope provider.
 * get() resolves both providers and delegates to newInstance, and create wraps the providers in a
 * new factory.
 */
package com.calnono.one.presentation.manager.toolbar

import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider
import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
class GpOneTopBarManagerFactory(
    private val staticAppConfig: Provider<SettingsStore>,
    private val appScope: Provider<CoroutineScopeProvider2>
): Factory<GpOneTopBarManager> {
    /**
     * Each call resolves the settings provider and then the scope provider, and it constructs a
     * new manager every time.
     */
    override fun get(): GpOneTopBarManager {
        return newInstance(staticAppConfig.get(), appScope.get())
    }

    companion object {
        @JvmStatic
        fun create(staticAppConfig: Provider<SettingsStore>, appScope: Provider<CoroutineScopeProvider2>): GpOneTopBarManagerFactory {
            return GpOneTopBarManagerFactory(staticAppConfig, appScope)
        }

        /**
         * Callers that already have the dependencies can use this to skip resolving any Provider.
         */
        @JvmStatic
        fun newInstance(staticAppConfig: SettingsStore, appScope: CoroutineScopeProvider2): GpOneTopBarManager {
            return GpOneTopBarManager(staticAppConfig, appScope)
        }
    }
}
