/*
 * Builds CyveRenV2ConfirmationViewModel through Dagger's Factory contract from four providers: the
 * SCA scenario fetch, the transfer confirmation, the loading manager and the safe-flow delegate.
 * create wraps the providers into a factory. get resolves each provider and hands the results to
 * newViewModel, which calls the view model constructor directly.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.confirmation

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.ConfirmBlikTransferUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikScaScenarioUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than instances, so no dependency is resolved until get runs.
 */
internal class CyveRenV2ConfirmationViewModelFactory(
    private val fetchScaScenarioUseCase: Provider<FetchBlikScaScenarioUseCase>,
    private val confirmTransferUseCase: Provider<ConfirmBlikTransferUseCase>,
    private val loadingManager: Provider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<CyveRenV2ConfirmationViewModel> {
    /**
     * Each call builds a new view model. Whether the four dependencies are shared between calls
     * depends on how each provider is scoped. The arguments are passed by position, so they must
     * stay in the constructor's order.
     */
    override fun get(): CyveRenV2ConfirmationViewModel = newViewModel(
        fetchScaScenarioUseCase.get(),
        confirmTransferUseCase.get(),
        loadingManager.get(),
        safeFlowUseCaseDelegate.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            fetchScaScenarioUseCase: Provider<FetchBlikScaScenarioUseCase>,
            confirmTransferUseCase: Provider<ConfirmBlikTransferUseCase>,
            loadingManager: Provider<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): CyveRenV2ConfirmationViewModelFactory = CyveRenV2ConfirmationViewModelFactory(
            fetchScaScenarioUseCase,
            confirmTransferUseCase,
            loadingManager,
            safeFlowUseCaseDelegate,
        )

        // Takes ready instances instead of providers, so a caller that already holds them can
        // build the view model without a factory.
        @JvmStatic
        fun newViewModel(
            fetchScaScenarioUseCase: FetchBlikScaScenarioUseCase,
            confirmTransferUseCase: ConfirmBlikTransferUseCase,
            loadingManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): CyveRenV2ConfirmationViewModel = CyveRenV2ConfirmationViewModel(
            fetchScaScenarioUseCase,
            confirmTransferUseCase,
            loadingManager,
            safeFlowUseCaseDelegate,
        )
    }
}
