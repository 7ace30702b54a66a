/*
 * Builds GarvoVanTransactionDetailViewModel instances through Dagger's Factory interface. The
 * factory keeps six Provider references, and each get() asks every provider for a value in
 * constructor order and hands the values to newViewModel, which calls the view model constructor
 * directly. create and newViewModel are static entry points: one builds the factory from
 * providers, the other builds a view model from instances that are already resolved.
 */
package com.calnono.one.garvovan.ui.feature.transaction

import javax.inject.Provider
import app.store.Store
import dagger.internal.Factory
import com.calnono.one.garvovan.domain.usecase.detail.GetTransactionsDetailOptionsUseCase
import com.calnono.one.garvovan.domain.usecase.detail.StoreDorreMexUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

/**
 * Stores providers rather than instances, so dependencies are resolved on each get() call instead
 * of when the factory is built.
 */
class GarvoVanTransactionDetailViewModelFactory(
        private val storeDorreMexUseCase: Provider<StoreDorreMexUseCase>,
        private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        private val sharedDataInterface: Provider<Store>,
        private val getTransactionsDetailOptionsUseCase: Provider<GetTransactionsDetailOptionsUseCase>,
        private val loadingViewModelManager: Provider<LoadingViewModelManager>,
        private val timeManager: Provider<TimeManager>) : Factory<GarvoVanTransactionDetailViewModel> {
    companion object {
        @JvmStatic
        fun create(storeDorreMexUseCase: Provider<StoreDorreMexUseCase>,
                   safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
                   sharedDataInterface: Provider<Store>,
                   getTransactionsDetailOptionsUseCase: Provider<GetTransactionsDetailOptionsUseCase>,
                   loadingViewModelManager: Provider<LoadingViewModelManager>,
                   timeManager: Provider<TimeManager>) : GarvoVanTransactionDetailViewModelFactory = GarvoVanTransactionDetailViewModelFactory(storeDorreMexUseCase, safeFlowUseCaseDelegate, sharedDataInterface, getTransactionsDetailOptionsUseCase, loadingViewModelManager, timeManager)

        /**
         * Takes plain instances in the view model's constructor order; because all six types
         * differ, a wrong order fails to compile instead of silently swapping values.
         */
        @JvmStatic
        fun newViewModel(storeDorreMexUseCase: StoreDorreMexUseCase,
                         safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, sharedDataInterface: Store,
                         getTransactionsDetailOptionsUseCase: GetTransactionsDetailOptionsUseCase,
                         loadingViewModelManager: LoadingViewModelManager, timeManager: TimeManager) : GarvoVanTransactionDetailViewModel = GarvoVanTransactionDetailViewModel(storeDorreMexUseCase, safeFlowUseCaseDelegate, sharedDataInterface, getTransactionsDetailOptionsUseCase, loadingViewModelManager, timeManager)
    }

    /**
     * Returns a new view model on every call; whether its dependencies are fresh or shared depends
     * on what each Provider.get returns.
     */
    override fun get(): GarvoVanTransactionDetailViewModel {
        return newViewModel(storeDorreMexUseCase.get(), safeFlowUseCaseDelegate.get(), sharedDataInterface.get(), getTransactionsDetailOptionsUseCase.get(), loadingViewModelManager.get(), timeManager.get())
    }
}
