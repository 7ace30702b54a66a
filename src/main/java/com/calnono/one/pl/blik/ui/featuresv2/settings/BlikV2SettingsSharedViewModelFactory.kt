/*
 * Builds BlikV2SettingsSharedViewModel for dependency injection. get() resolves the
 * SafeFlowUseCaseDelegate and passes it to newInstance, which calls the constructor; create only
 * wraps a provider in a new factory.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

internal class BlikV2SettingsSharedViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<BlikV2SettingsSharedViewModel> {
    /**
     * Each call resolves the provider again and returns a new view model.
     */
    override fun get(): BlikV2SettingsSharedViewModel =
        newInstance(this.safeFlowUseCaseDelegate.get())

    companion object {
        @JvmStatic
        fun create(safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>): BlikV2SettingsSharedViewModelFactory =
            BlikV2SettingsSharedViewModelFactory(safeFlowUseCaseDelegate)

        @JvmStatic
        fun newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): BlikV2SettingsSharedViewModel =
            BlikV2SettingsSharedViewModel(safeFlowUseCaseDelegate)
    }
}
