/*
 * Builds SendMoneyRecentHistoricalViewModel instances from six providers. The constructor and
 * create() only store the providers and do not resolve them. Each get() call resolves all six by
 * calling get() on each provider and hands the results to newInstance. newInstance then passes
 * them by position to the view model constructor. Whether repeated get() calls share the same
 * dependency objects depends on how each provider is scoped.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.usecase.home.GetSendMoneyHistoricalTransfersUseCase
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedTransferUseCase

/**
 * The first provider supplies a GarvaRenUiMapper even though it is named
 * historicalDelegateProvider. Its value fills the first constructor slot of the view model, passed
 * as historicalDelegate.
 */
internal class SendMoneyRecentHistoricalViewModelFactory(
    private val historicalDelegateProvider: a_2<GarvaRenUiMapper>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
    private val setSelectedTransferUseCaseProvider: a_2<SetSelectedTransferUseCase>,
    private val getSendMoneyHistoricalTransfersUseCaseProvider: a_2<GetSendMoneyHistoricalTransfersUseCase>,
    private val loadingViewModelManagerProvider: a_2<LoadingViewModelManager>,
    private val coreEventBusProvider: a_2<CoreEventBus>
) : e_2<SendMoneyRecentHistoricalViewModel> {
    /**
     * Every call constructs a new view model, because newInstance always calls the constructor.
     * The providers are read in argument order, so if any provider throws, the call stops before
     * the view model exists.
     */
    override fun get(): SendMoneyRecentHistoricalViewModel {
        return newInstance(
            historicalDelegate = historicalDelegateProvider.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get(),
            setSelectedTransferUseCase = setSelectedTransferUseCaseProvider.get(),
            getSendMoneyHistoricalTransfersUseCase = getSendMoneyHistoricalTransfersUseCaseProvider.get(),
            loadingViewModelManager = loadingViewModelManagerProvider.get(),
            coreEventBus = coreEventBusProvider.get()
        )
    }

    companion object {
        /**
         * Only wraps the six providers in a new factory. No provider's get() is called here, so
         * creating the factory does not create any dependency.
         */
        @JvmStatic
        fun create(
            historicalDelegate: a_2<GarvaRenUiMapper>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            setSelectedTransferUseCase: a_2<SetSelectedTransferUseCase>,
            getSendMoneyHistoricalTransfersUseCase: a_2<GetSendMoneyHistoricalTransfersUseCase>,
            loadingViewModelManager: a_2<LoadingViewModelManager>,
            coreEventBus: a_2<CoreEventBus>
        ): SendMoneyRecentHistoricalViewModelFactory {
            return SendMoneyRecentHistoricalViewModelFactory(
                historicalDelegate,
                safeFlowUseCaseDelegate,
                setSelectedTransferUseCase,
                getSendMoneyHistoricalTransfersUseCase,
                loadingViewModelManager,
                coreEventBus
            )
        }

        /**
         * Lets callers that already hold concrete dependencies skip the providers. The argument
         * order must match the view model constructor, because the values are forwarded by
         * position and not by name.
         */
        @JvmStatic
        fun newInstance(
            historicalDelegate: GarvaRenUiMapper,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            setSelectedTransferUseCase: SetSelectedTransferUseCase,
            getSendMoneyHistoricalTransfersUseCase: GetSendMoneyHistoricalTransfersUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            coreEventBus: CoreEventBus
        ): SendMoneyRecentHistoricalViewModel {
            return SendMoneyRecentHistoricalViewModel(
                historicalDelegate,
                safeFlowUseCaseDelegate,
                setSelectedTransferUseCase,
                getSendMoneyHistoricalTransfersUseCase,
                loadingViewModelManager,
                coreEventBus
            )
        }
    }
}
