/*
 * Creates RenlaVioViewModel instances. create stores the two providers, and get resolves both on
 * every call and passes them to newInstance, which calls the constructor.
 */
package com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.renlavio

import annotations.MethodMarker
import app.config.SettingsStore
import javax.inject.Provider
import dagger.internal.Factory
import app.resources5.LocalizedStrings

class RenlaVioViewModel_Factory(
    private val staticAppConfig: Provider<SettingsStore>,
    private val stringLoader: Provider<LocalizedStrings>,
) : Factory<RenlaVioViewModel> {

    /**
     * Both providers are resolved on each call, so each call yields a new view model.
     */
    override fun get(): RenlaVioViewModel = newInstance(
        staticAppConfig = staticAppConfig.get(),
        stringLoader = stringLoader.get(),
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            staticAppConfig: Provider<SettingsStore>,
            stringLoader: Provider<LocalizedStrings>,
        ): RenlaVioViewModel_Factory = RenlaVioViewModel_Factory(
            staticAppConfig = staticAppConfig,
            stringLoader = stringLoader,
        )

        // Takes resolved values and bypasses the providers. get delegates here, so both paths
        // build the view model alike.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            staticAppConfig: SettingsStore,
            stringLoader: LocalizedStrings,
        ): RenlaVioViewModel = RenlaVioViewModel(
            staticAppConfig = staticAppConfig,
            stringLoader = stringLoader,
        )
    }
}
