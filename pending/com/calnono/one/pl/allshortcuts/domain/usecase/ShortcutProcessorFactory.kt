package com.calnono.one.pl.allshortcuts.domain.usecase

import app.config.SettingsStore
import navigation3.NavigationOptionsMapper
import app.shortcuts.options.ShortcutCategories

/**
 * Each get() calls get() on the three providers and builds a new processor through
 * createProcessor.
 */
class ShortcutProcessorFactory(
    private val shortcutCategorize: L20.a_2<NavigationOptionsMapper>,
    private val provider: L20.a_2<ShortcutCategories>,
    private val staticAppConfig: L20.a_2<SettingsStore>
) : aW.e_2<ShortcutProcessor> {

    override fun get(): ShortcutProcessor = createProcessor(
        shortcutCategorize.get(),
        provider.get(),
        staticAppConfig.get()
    )

    companion object {

        @JvmStatic
        @Suppress("unused")
        fun create(
            shortcutCategorize: L20.a_2<NavigationOptionsMapper>,
            provider: L20.a_2<ShortcutCategories>,
            staticAppConfig: L20.a_2<SettingsStore>
        ) = ShortcutProcessorFactory(shortcutCategorize, provider, staticAppConfig)

        // Used by get(). Callers holding ready dependencies build a processor here without
        // providers.
        @JvmStatic
        fun createProcessor(
            shortcutCategorize: NavigationOptionsMapper,
            provider: ShortcutCategories,
            staticAppConfig: SettingsStore
        ) = ShortcutProcessor(shortcutCategorize, provider, staticAppConfig)
    }
}
