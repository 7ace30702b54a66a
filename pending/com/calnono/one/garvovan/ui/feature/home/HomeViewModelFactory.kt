/*
 * Builds GarvoVanHomeViewModel instances from eleven providers, one for each constructor argument:
 * five home use cases, the bills and subscriptions config, a loading manager, a flow delegate, the
 * shared Store, a TimeManager and localized strings. create only wraps the providers. get resolves
 * every provider and passes the results to newInstance, and newInstance calls the view model
 * constructor directly. Each get call asks every provider again, so whether two view models share
 * a dependency depends only on what that provider returns.
 */
package com.calnono.one.garvovan.ui.feature.home

import javax.inject.Provider as InstanceProvider
import dagger.internal.Factory as InstanceFactory
import app.resources5.LocalizedStrings
import app.store.Store
import config.BillsAndSubscriptionsConfig
import com.calnono.one.garvovan.domain.usecase.home.GetBillDetailNavigationUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetGarvoVanFAQsAvailabilityUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetMonthBillsUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetMonthSubscriptionsUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetSummaryRetailersUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

/**
 * @property getSummaryRetailersUseCase Provides the use case that obtains the summary retailers.
 * @property getMonthBillsUseCase Provides the use case that obtains the months' bills.
 * @property getMonthSubscriptionsUseCase Provides the use case that obtains the months' subscriptions.
 */
class HomeViewModelFactory(
    private val getSummaryRetailersUseCase: InstanceProvider<GetSummaryRetailersUseCase>,
    private val getMonthBillsUseCase: InstanceProvider<GetMonthBillsUseCase>,
    private val getMonthSubscriptionsUseCase: InstanceProvider<GetMonthSubscriptionsUseCase>,
    private val getBillDetailNavigationUseCase: InstanceProvider<GetBillDetailNavigationUseCase>,
    private val getGarvoVanFAQsAvailabilityUseCase: InstanceProvider<GetGarvoVanFAQsAvailabilityUseCase>,
    private val garvoVanConfig: InstanceProvider<BillsAndSubscriptionsConfig>,
    private val loadingViewModelManager: InstanceProvider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: InstanceProvider<Store>,
    private val timeManager: InstanceProvider<TimeManager>,
    private val stringLoader: InstanceProvider<LocalizedStrings>,
) : InstanceFactory<GarvoVanHomeViewModel> {

    /**
     * Calls get on all eleven providers in constructor order each time this method runs, so
     * nothing is cached here and each call yields a new view model. The eleven types are all
     * distinct, so swapping two arguments fails to compile rather than miswiring them. Adding a
     * dependency means changing the constructor, this call, create and newInstance together.
     */
    override fun get(): GarvoVanHomeViewModel = newInstance(
        getSummaryRetailersUseCase.get(),
        getMonthBillsUseCase.get(),
        getMonthSubscriptionsUseCase.get(),
        getBillDetailNavigationUseCase.get(),
        getGarvoVanFAQsAvailabilityUseCase.get(),
        garvoVanConfig.get(),
        loadingViewModelManager.get(),
        safeFlowUseCaseDelegate.get(),
        sharedDataInterface.get(),
        timeManager.get(),
        stringLoader.get()
    )

    companion object {
        // Only stores the providers and calls get on none of them, so nothing is resolved until
        // the factory's get runs.
        @JvmStatic
        fun create(
            getSummaryRetailersUseCase: InstanceProvider<GetSummaryRetailersUseCase>,
            getMonthBillsUseCase: InstanceProvider<GetMonthBillsUseCase>,
            getMonthSubscriptionsUseCase: InstanceProvider<GetMonthSubscriptionsUseCase>,
            getBillDetailNavigationUseCase: InstanceProvider<GetBillDetailNavigationUseCase>,
            getGarvoVanFAQsAvailabilityUseCase: InstanceProvider<GetGarvoVanFAQsAvailabilityUseCase>,
            garvoVanConfig: InstanceProvider<BillsAndSubscriptionsConfig>,
            loadingViewModelManager: InstanceProvider<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: InstanceProvider<Store>,
            timeManager: InstanceProvider<TimeManager>,
            stringLoader: InstanceProvider<LocalizedStrings>,
        ) = HomeViewModelFactory(
            getSummaryRetailersUseCase,
            getMonthBillsUseCase,
            getMonthSubscriptionsUseCase,
            getBillDetailNavigationUseCase,
            getGarvoVanFAQsAvailabilityUseCase,
            garvoVanConfig,
            loadingViewModelManager,
            safeFlowUseCaseDelegate,
            sharedDataInterface,
            timeManager,
            stringLoader
        )

        // Constructs the view model from already resolved values, with no provider in between, for
        // callers that hold the dependencies themselves. get delegates here, so both paths build
        // the view model the same way.
        @JvmStatic
        fun newInstance(
            getSummaryRetailersUseCase: GetSummaryRetailersUseCase,
            getMonthBillsUseCase: GetMonthBillsUseCase,
            getMonthSubscriptionsUseCase: GetMonthSubscriptionsUseCase,
            getBillDetailNavigationUseCase: GetBillDetailNavigationUseCase,
            getGarvoVanFAQsAvailabilityUseCase: GetGarvoVanFAQsAvailabilityUseCase,
            garvoVanConfig: BillsAndSubscriptionsConfig,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
            timeManager: TimeManager,
            stringLoader: LocalizedStrings,
        ): GarvoVanHomeViewModel =
            GarvoVanHomeViewModel(
                getSummaryRetailersUseCase,
                getMonthBillsUseCase,
                getMonthSubscriptionsUseCase,
                getBillDetailNavigationUseCase,
                getGarvoVanFAQsAvailabilityUseCase,
                garvoVanConfig,
                loadingViewModelManager,
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                timeManager,
                stringLoader
            )
    }
}
