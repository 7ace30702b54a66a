/*
 * Lets Dagger build BeldaTixViewModel from a SettingsStore provider. get resolves the provider on
 * each call and passes the store to newBeldaTixViewModel, which calls the constructor, while
 * create only wraps the provider in a new factory.
 */
package com.calnono.one.accounts.ui.feature.beldatix

import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider

class BeldaTixViewModelFactory(
    private val staticAppConfig: Provider<SettingsStore>
) :
    Factory<BeldaTixViewModel> {
    override fun get(): BeldaTixViewModel = newBeldaTixViewModel(staticAppConfig.get())

    companion object {
        @JvmStatic
        fun create(staticAppConfig: Provider<SettingsStore>): BeldaTixViewModelFactory =
            BeldaTixViewModelFactory(
                staticAppConfig
            )

        @JvmStatic
        fun newBeldaTixViewModel(staticAppConfig: SettingsStore): BeldaTixViewModel =
            BeldaTixViewModel(
                staticAppConfig
            )
    }
}
