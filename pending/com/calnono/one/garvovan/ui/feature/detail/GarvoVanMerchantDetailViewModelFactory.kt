/*
 * Builds GarvoVanMerchantDetailViewModel instances for Dagger from eleven javax.inject Providers,
 * one for each constructor argument. The factory stores the providers. Each get() call resolves
 * all of them at that moment and passes the results to newInstance, which calls the ViewModel
 * constructor. create wraps a set of providers in a new factory, while newInstance builds the
 * ViewModel directly from values that are already resolved.
 */
package com.calnono.one.garvovan.ui.feature.detail

import javax.inject.Provider as a_2
import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import com.calnono.one.garvovan.domain.usecase.BlockUnblockSubscriptionUseCase
import com.calnono.one.garvovan.domain.usecase.detail.GetMerchantDetailOptionsUseCase
import com.calnono.one.garvovan.domain.usecase.detail.GetMerchantsDetailGraphDataUseCase
import com.calnono.one.garvovan.domain.usecase.detail.GetTransactionsListUseCase
import com.calnono.one.garvovan.domain.usecase.detail.StoreDorreMexUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetMonthSubscriptionsUseCase
import com.calnono.one.garvovan.domain.usecase.merchant.GetYearSubscriptionsUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import app.config.SettingsStore
import app.store.Store

/**
 * The providers are kept unresolved, so no use case is obtained until get() runs; whether two
 * get() calls share an instance depends on each Provider's scoping, not on this class.
 */
@Suppress("unused")
class GarvoVanMerchantDetailViewModelFactory(
    private val getYearSubscriptionsUseCase: a_2<GetYearSubscriptionsUseCase>,
    private val getMonthSubscriptionsUseCase: a_2<GetMonthSubscriptionsUseCase>,
    private val getChartDataUseCase: a_2<GetMerchantsDetailGraphDataUseCase>,
    private val getTransactionListUseCase: a_2<GetTransactionsListUseCase>,
    private val getMerchantDetailOptionsUseCase: a_2<GetMerchantDetailOptionsUseCase>,
    private val storeDorreMexUseCase: a_2<StoreDorreMexUseCase>,
    private val blockUnblockSubscriptionUseCase: a_2<BlockUnblockSubscriptionUseCase>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: a_2<Store>,
    private val staticAppConfig: a_2<SettingsStore>,
    private val loadingViewModelManager: a_2<LoadingViewModelManager>,
) : e_2<GarvoVanMerchantDetailViewModel> {
    /**
     * Each call returns a new ViewModel, and Kotlin evaluates the eleven provider get() calls left
     * to right before newInstance runs.
     */
    override fun get(): GarvoVanMerchantDetailViewModel {
        // The arguments are positional; because newInstance's eleven parameter types all differ,
        // passing them in the wrong order fails to compile rather than misrouting a value.
        return newInstance(
            getYearSubscriptionsUseCase.get(), getMonthSubscriptionsUseCase.get(), getChartDataUseCase.get(), getTransactionListUseCase.get(), getMerchantDetailOptionsUseCase.get(), storeDorreMexUseCase.get(), blockUnblockSubscriptionUseCase.get(), safeFlowUseCaseDelegate.get(), sharedDataInterface.get(), staticAppConfig.get(), loadingViewModelManager.get(),
        )
    }

    companion object {
        @JvmStatic
        @c_2
        fun create(
            getYearSubscriptionsUseCase: a_2<GetYearSubscriptionsUseCase>,
            getMonthSubscriptionsUseCase: a_2<GetMonthSubscriptionsUseCase>,
            getChartDataUseCase: a_2<GetMerchantsDetailGraphDataUseCase>,
            getTransactionListUseCase: a_2<GetTransactionsListUseCase>,
            getMerchantDetailOptionsUseCase: a_2<GetMerchantDetailOptionsUseCase>,
            storeDorreMexUseCase: a_2<StoreDorreMexUseCase>,
            blockUnblockSubscriptionUseCase: a_2<BlockUnblockSubscriptionUseCase>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            sharedDataInterface: a_2<Store>,
            staticAppConfig: a_2<SettingsStore>,
            loadingViewModelManager: a_2<LoadingViewModelManager>,
        ): GarvoVanMerchantDetailViewModelFactory {
            return GarvoVanMerchantDetailViewModelFactory(
                getYearSubscriptionsUseCase, getMonthSubscriptionsUseCase, getChartDataUseCase, getTransactionListUseCase, getMerchantDetailOptionsUseCase, storeDorreMexUseCase, blockUnblockSubscriptionUseCase, safeFlowUseCaseDelegate, sharedDataInterface, staticAppConfig, loadingViewModelManager,
            )
        }

        @c_2
        fun newInstance(
            getYearSubscriptionsUseCase: GetYearSubscriptionsUseCase,
            getMonthSubscriptionsUseCase: GetMonthSubscriptionsUseCase,
            getChartDataUseCase: GetMerchantsDetailGraphDataUseCase,
            getTransactionListUseCase: GetTransactionsListUseCase,
            getMerchantDetailOptionsUseCase: GetMerchantDetailOptionsUseCase,
            storeDorreMexUseCase: StoreDorreMexUseCase,
            blockUnblockSubscriptionUseCase: BlockUnblockSubscriptionUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
            staticAppConfig: SettingsStore,
            loadingViewModelManager: LoadingViewModelManager,
        ): GarvoVanMerchantDetailViewModel {
            // Any change to the ViewModel constructor's parameter list must also be made here, in
            // get() and in create.
            return GarvoVanMerchantDetailViewModel(
                getYearSubscriptionsUseCase, getMonthSubscriptionsUseCase, getChartDataUseCase, getTransactionListUseCase, getMerchantDetailOptionsUseCase, storeDorreMexUseCase, blockUnblockSubscriptionUseCase, safeFlowUseCaseDelegate, sharedDataInterface, staticAppConfig, loadingViewModelManager,
            )
        }
    }
}
