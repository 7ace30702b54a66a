/*
 * Builds BlikV2CancellationViewModel for Dagger. The factory holds one Provider per constructor
 * dependency. create only wraps the providers in a factory. newViewModel builds straight from
 * instances that are already resolved.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.cancellation

import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.FetchAndMatchOnlyOcAliasActiveUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

class BlikV2CancellationViewModel_Factory(
    private val fetchAndMatchOnlyOcAliasActiveUseCase: Provider<FetchAndMatchOnlyOcAliasActiveUseCase>,
    private val safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>
) : Factory<BlikV2CancellationViewModel> {

    /**
     * Each call reads both providers at that moment and builds a new ViewModel. Whether the
     * dependencies are shared between calls depends on how the providers are scoped.
     */
    override fun get(): BlikV2CancellationViewModel =
        newViewModel(fetchAndMatchOnlyOcAliasActiveUseCase.get(), safeFlowUseCaseDelegate.get())

    companion object {
        @JvmStatic
        fun create(fetchAndMatchOnlyOcAliasActiveUseCase: Provider<FetchAndMatchOnlyOcAliasActiveUseCase>,
                   safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>): BlikV2CancellationViewModel_Factory =
            BlikV2CancellationViewModel_Factory(fetchAndMatchOnlyOcAliasActiveUseCase, safeFlowUseCaseDelegate)

        // Calls the constructor directly with ready instances, so no providers are involved.
        @JvmStatic
        fun newViewModel(fetchAndMatchOnlyOcAliasActiveUseCase: FetchAndMatchOnlyOcAliasActiveUseCase,
                         safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate): BlikV2CancellationViewModel =
            BlikV2CancellationViewModel(fetchAndMatchOnlyOcAliasActiveUseCase, safeFlowUseCaseDelegate)
    }
}
