/*
 * Builds `BlikPurchasesWithoutCodeSettingsViewModel` from four injected providers and implements
 * Dagger's `Factory` contract. The static `create` only stores the providers. Each call to `get`
 * then reads every provider once and passes the four values to `newInstance`, which calls the view
 * model constructor. So every `get` builds a new view model, and the providers are not read until
 * that moment.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.main

import purchases.alias.factory.AliasItemMapper
import analytics2.AnalyticsTracker
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.blik.domain.usecase.FetchActiveOcAliasesUseCase
import javax.inject.Provider
import dagger.internal.Factory

class BlikPurchasesWithoutCodeSettingsViewModelFactory(
    private val fetchActiveOcAliasesUseCase: Provider<FetchActiveOcAliasesUseCase>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val ocAliasModelMapper: Provider<AliasItemMapper>,
    private val trackerManager: Provider<AnalyticsTracker>
) : Factory<BlikPurchasesWithoutCodeSettingsViewModel> {

    /**
     * Reads all four providers on each call and then builds the view model through `newInstance`,
     * so construction goes through one path.
     */
    override fun get(): BlikPurchasesWithoutCodeSettingsViewModel =
        newInstance(
            fetchActiveOcAliasesUseCase = fetchActiveOcAliasesUseCase.get(),
            globalErrorMapper = globalErrorMapper.get(),
            ocAliasModelMapper = ocAliasModelMapper.get(),
            trackerManager = trackerManager.get()
        )

    companion object {
        // Wraps the providers without reading any of them, so no dependency is resolved until
        // `get` runs.
        @JvmStatic
        fun create(
            fetchActiveOcAliasesUseCase: Provider<FetchActiveOcAliasesUseCase>,
            globalErrorMapper: Provider<GlobalErrorMapper>,
            ocAliasModelMapper: Provider<AliasItemMapper>,
            trackerManager: Provider<AnalyticsTracker>
        ): BlikPurchasesWithoutCodeSettingsViewModelFactory =
            BlikPurchasesWithoutCodeSettingsViewModelFactory(
                fetchActiveOcAliasesUseCase = fetchActiveOcAliasesUseCase,
                globalErrorMapper = globalErrorMapper,
                ocAliasModelMapper = ocAliasModelMapper,
                trackerManager = trackerManager
            )

        // Builds the view model from values that are already resolved, bypassing the providers;
        // `get` also relies on it.
        @JvmStatic
        fun newInstance(
            fetchActiveOcAliasesUseCase: FetchActiveOcAliasesUseCase,
            globalErrorMapper: GlobalErrorMapper,
            ocAliasModelMapper: AliasItemMapper,
            trackerManager: AnalyticsTracker
        ): BlikPurchasesWithoutCodeSettingsViewModel =
            BlikPurchasesWithoutCodeSettingsViewModel(
                fetchActiveOcAliasesUseCase = fetchActiveOcAliasesUseCase,
                globalErrorMapper = globalErrorMapper,
                ocAliasModelMapper = ocAliasModelMapper,
                trackerManager = trackerManager
            )
    }
}
