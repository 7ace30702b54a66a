/*
 * Dagger factory that builds the summary view model from a Store provider and a
 * SafeFlowUseCaseDelegate provider.
 */
package com.calnono.one.garvovan.ui.feature.summary

import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider as a_2
import app.store.Store

class GarvoVanBlockUnBlockSummaryDetailViewModelFactory(
    private val sharedDataInterface: a_2<Store>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
) : e_2<GarvoVanBlockUnBlockSummaryDetailViewModel> {

    /**
     * Resolves both providers on every call and constructs a fresh view model, so each get returns
     * a new instance.
     */
    override fun get(): GarvoVanBlockUnBlockSummaryDetailViewModel =
        newInstance(sharedDataInterface.get(), safeFlowUseCaseDelegate.get())

    companion object {

        @JvmStatic
        fun create(
            sharedDataInterface: a_2<Store>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
        ) = GarvoVanBlockUnBlockSummaryDetailViewModelFactory(
            sharedDataInterface = sharedDataInterface,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
        )

        // Builds the view model directly from dependencies that are already resolved.
        @JvmStatic
        fun newInstance(
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ) = GarvoVanBlockUnBlockSummaryDetailViewModel(
            sharedDataInterface = sharedDataInterface,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
        )
    }
}
