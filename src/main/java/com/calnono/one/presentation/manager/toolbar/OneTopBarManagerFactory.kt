/*
 * Builds OneTopBarManager from settings and scope providers. get() resolves both providers and
 * passes them to newInstance, and create wraps the providers in a new factory.
 */
package com.calnono.one.presentation.manager.toolbar

import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider
import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
class OneTopBarManagerFactory(
    private val staticAppConfig: Provider<SettingsStore>,
    private val appScope: Provider<CoroutineScopeProvider2>
): Factory<OneTopBarManager> {
    /**
     * The providers are resolved in constructor-argument order, and the result is a new manager on
     * each call.
     */
    override fun get(): OneTopBarManager {
        return newInstance(staticAppConfig.get(), appScope.get())
    }

    companion object {
        @JvmStatic
        fun create(staticAppConfig: Provider<SettingsStore>, appScope: Provider<CoroutineScopeProvider2>): OneTopBarManagerFactory {
            return OneTopBarManagerFactory(staticAppConfig, appScope)
        }

        /**
         * Callers that already hold the resolved dependencies can use this direct constructor
         * call.
         */
        @JvmStatic
        fun newInstance(staticAppConfig: SettingsStore, appScope: CoroutineScopeProvider2): OneTopBarManager {
            return OneTopBarManager(staticAppConfig, appScope)
        }
    }
}
