/*
 * Builds DataManagementTopBarManager for Dagger from a SettingsStore and a
 * CoroutineScopeProvider2. get() asks each Provider for a value on every call and hands the values
 * to newInstance, which calls the constructor directly. So each get() yields a new manager, while
 * its two dependencies are only as shared as their providers make them. create() only wraps the
 * providers and doesn't resolve them.
 */
package com.calnono.one.personalarea.ui.feature.personaldata

import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider
import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
class DataManagementTopBarManagerFactory(
    private val staticAppConfig: Provider<SettingsStore>,
    private val appScope: Provider<CoroutineScopeProvider2>,
) : Factory<DataManagementTopBarManager> {

    override fun get(): DataManagementTopBarManager =
        newInstance(
            staticAppConfig.get(),
            appScope.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            staticAppConfig: Provider<SettingsStore>,
            appScope: Provider<CoroutineScopeProvider2>,
        ): DataManagementTopBarManagerFactory = DataManagementTopBarManagerFactory(
            staticAppConfig,
            appScope,
        )

        @JvmStatic
        fun newInstance(
            staticAppConfig: SettingsStore,
            appScope: CoroutineScopeProvider2,
        ): DataManagementTopBarManager = DataManagementTopBarManager(
            staticAppConfig,
            appScope,
        )
    }
}
