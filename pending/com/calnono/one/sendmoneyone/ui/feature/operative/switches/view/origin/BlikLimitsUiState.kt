/*
 * Dagger factory that builds FlameBadgeDecoration view models from three providers. get resolves
 * each provider at call time and delegates to createInstance, which constructs a new view model on
 * every call. createFactory is the static entry point for obtaining the factory itself.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.origin

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.store.Store
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory to create instances of [FlameBadgeDecoration]
 * */
class BlikLimitsUiState(
    private val sharedDataInterface: Provider<Store>,
    private val accountDecorator: Provider<AccountTextFormatter>,
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<FlameBadgeDecoration> {
    /**
     * The providers are read here, not in the constructor, so the dependencies are resolved only
     * when an instance is requested.
     */
    override fun get(): FlameBadgeDecoration =
        createInstance(sharedDataInterface.get(), accountDecorator.get(), stringLoader.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun createFactory(
            sharedDataInterface: Provider<Store>,
            accountDecorator: Provider<AccountTextFormatter>,
            stringLoader: Provider<LocalizedStrings>
        ): BlikLimitsUiState =
            BlikLimitsUiState(sharedDataInterface, accountDecorator, stringLoader)

        // Maps the sharedDataInterface argument onto the store parameter, which the view model
        // exposes through StoreHolder.
        @MethodMarker
        fun createInstance(
            sharedDataInterface: Store,
            accountDecorator: AccountTextFormatter,
            stringLoader: LocalizedStrings
        ): FlameBadgeDecoration =
            FlameBadgeDecoration(
                store = sharedDataInterface,
                accountDecorator = accountDecorator,
                stringLoader = stringLoader
            )
    }
}
