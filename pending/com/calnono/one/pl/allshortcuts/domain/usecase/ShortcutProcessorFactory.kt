/*
 * A Dagger factory for ShortcutProcessor. It keeps a provider for each of the three dependencies
 * and resolves them only when get() is called. Every call returns a new processor.
 */
package com.calnono.one.pl.allshortcuts.domain.usecase

import app.config.SettingsStore
import navigation3.NavigationOptionsMapper
import app.shortcuts.options.ShortcutCategories

class ShortcutProcessorFactory(
    private val shortcutCategorize: javax.inject.Provider<NavigationOptionsMapper>,
    private val provider: javax.inject.Provider<ShortcutCategories>,
    private val staticAppConfig: javax.inject.Provider<SettingsStore>
) : dagger.internal.Factory<ShortcutProcessor> {

    /**
     * Providers are queried on each call, and construction goes through createProcessor.
     */
    override fun get(): ShortcutProcessor = createProcessor(
        shortcutCategorize.get(),
        provider.get(),
        staticAppConfig.get()
    )

    companion object {

        // Wraps the providers without resolving any of them.
        @JvmStatic
        @Suppress("unused")
        fun create(
            shortcutCategorize: javax.inject.Provider<NavigationOptionsMapper>,
            provider: javax.inject.Provider<ShortcutCategories>,
            staticAppConfig: javax.inject.Provider<SettingsStore>
        ) = ShortcutProcessorFactory(shortcutCategorize, provider, staticAppConfig)

        // Passes the resolved dependencies to the constructor in order.
        @JvmStatic
        fun createProcessor(
            shortcutCategorize: NavigationOptionsMapper,
            provider: ShortcutCategories,
            staticAppConfig: SettingsStore
        ) = ShortcutProcessor(shortcutCategorize, provider, staticAppConfig)
    }
}
