/*
 * Creates MyBusinessHomeViewModel instances for the dependency graph from fourteen Providers.
 * These cover the use cases, loading state, time, currency format options, localized strings, the
 * Store and the event bus. get() resolves every provider and forwards the results, in constructor
 * order, to createViewModel, which builds the view model. newInstanceFromProviders builds the
 * factory itself from the same fourteen providers. createViewModel can be used on its own when the
 * instances are already at hand. Nothing is kept between calls beyond the providers themselves.
 */
package com.calnono.one.mybusiness.ui.feature.home

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.mybusiness.domain.usecase.GetMyBusinessDataUseCase
import com.calnono.one.mybusiness.domain.usecase.GetMyBusinessShortcutsUseCase
import com.calnono.one.mybusiness.domain.usecase.MyBusinessBanksUseCase
import com.calnono.one.mybusiness.domain.usecase.MyBusinessManagerAggregationsUseCase
import com.calnono.one.mybusiness.domain.usecase.SaveUnfoldedProductBasketUseCase
import com.calnono.one.mybusiness.domain.usecase.home.garvovan.GetMyBusinessMonthlyGarvoVanUseCase
import com.calnono.one.mybusiness.domain.usecase.home.garvovan.GetMyBusinessRetailersUseCase
import com.calnono.one.presentation.event.CoreEventBus
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store
import app.resources5.LocalizedStrings

/**
 * Storing Providers defers each lookup until a view model is requested, so constructing the
 * factory calls no provider. The provider held as coreConfig supplies CurrencyFormatOptions and
 * becomes the view model's eleventh constructor argument.
 */
class MyBusinessHomeViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val saveUnfoldedProductBasketUseCase: Provider<SaveUnfoldedProductBasketUseCase>,
    private val myBusinessBanksUseCase: Provider<MyBusinessBanksUseCase>,
    private val myBusinessManagerAggregationsUseCase: Provider<MyBusinessManagerAggregationsUseCase>,
    private val getMyBusinessMonthlyGarvoVanUseCase:
    Provider<GetMyBusinessMonthlyGarvoVanUseCase>,
    private val getMyBusinessRetailersUseCase: Provider<GetMyBusinessRetailersUseCase>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val getMyBusinessDataUseCase: Provider<GetMyBusinessDataUseCase>,
    private val getMyBusinessShortcutsUseCase: Provider<GetMyBusinessShortcutsUseCase>,
    private val timeManager: Provider<TimeManager>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val sharedDataInterface: Provider<Store>,
    private val coreEventBus: Provider<CoreEventBus>
) : Factory<MyBusinessHomeViewModel> {

    /**
     * Each call resolves all fourteen providers in the written order, since Kotlin evaluates named
     * arguments in source order, and yields a new view model. If a provider throws, the build
     * stops before the constructor runs, so no view model is returned. Whether two calls share a
     * dependency depends on what each provider returns.
     */
    override fun get(): MyBusinessHomeViewModel =
        createViewModel(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            saveUnfoldedProductBasketUseCase = saveUnfoldedProductBasketUseCase.get(),
            myBusinessBanksUseCase = myBusinessBanksUseCase.get(),
            myBusinessManagerAggregationsUseCase = myBusinessManagerAggregationsUseCase.get(),
            getMyBusinessMonthlyGarvoVanUseCase = getMyBusinessMonthlyGarvoVanUseCase.get(),
            getMyBusinessRetailersUseCase = getMyBusinessRetailersUseCase.get(),
            loadingViewModelManager = loadingViewModelManager.get(),
            getMyBusinessDataUseCase = getMyBusinessDataUseCase.get(),
            getMyBusinessShortcutsUseCase = getMyBusinessShortcutsUseCase.get(),
            timeManager = timeManager.get(),
            coreConfig = coreConfig.get(),
            stringLoader = stringLoader.get(),
            sharedDataInterface = sharedDataInterface.get(),
            coreEventBus = coreEventBus.get()
        )

    companion object {
        // Wraps the fourteen providers in a new factory without resolving any of them. The
        // arguments go to the constructor by position, so their order must stay in step with the
        // constructor's.
        @JvmStatic
        fun newInstanceFromProviders(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            saveUnfoldedProductBasketUseCase: Provider<SaveUnfoldedProductBasketUseCase>,
            myBusinessBanksUseCase: Provider<MyBusinessBanksUseCase>,
            myBusinessManagerAggregationsUseCase: Provider<MyBusinessManagerAggregationsUseCase>,
            getMyBusinessMonthlyGarvoVanUseCase: Provider<GetMyBusinessMonthlyGarvoVanUseCase>,
            getMyBusinessRetailersUseCase: Provider<GetMyBusinessRetailersUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            getMyBusinessDataUseCase: Provider<GetMyBusinessDataUseCase>,
            getMyBusinessShortcutsUseCase: Provider<GetMyBusinessShortcutsUseCase>,
            timeManager: Provider<TimeManager>,
            coreConfig: Provider<CurrencyFormatOptions>,
            stringLoader: Provider<LocalizedStrings>,
            sharedDataInterface: Provider<Store>,
            coreEventBus: Provider<CoreEventBus>
        ) = MyBusinessHomeViewModelFactory(
            safeFlowUseCaseDelegate,
            saveUnfoldedProductBasketUseCase,
            myBusinessBanksUseCase,
            myBusinessManagerAggregationsUseCase,
            getMyBusinessMonthlyGarvoVanUseCase,
            getMyBusinessRetailersUseCase,
            loadingViewModelManager,
            getMyBusinessDataUseCase,
            getMyBusinessShortcutsUseCase,
            timeManager,
            coreConfig,
            stringLoader,
            sharedDataInterface,
            coreEventBus
        )

        // Passes its fourteen arguments to the MyBusinessHomeViewModel constructor by position, so
        // their order must match that constructor's parameter order. When a dependency is added or
        // removed, keep this method, get(), newInstanceFromProviders and the factory's constructor
        // in step.
        @JvmStatic
        fun createViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            saveUnfoldedProductBasketUseCase: SaveUnfoldedProductBasketUseCase,
            myBusinessBanksUseCase: MyBusinessBanksUseCase,
            myBusinessManagerAggregationsUseCase: MyBusinessManagerAggregationsUseCase,
            getMyBusinessMonthlyGarvoVanUseCase: GetMyBusinessMonthlyGarvoVanUseCase,
            getMyBusinessRetailersUseCase: GetMyBusinessRetailersUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            getMyBusinessDataUseCase: GetMyBusinessDataUseCase,
            getMyBusinessShortcutsUseCase: GetMyBusinessShortcutsUseCase,
            timeManager: TimeManager,
            coreConfig: CurrencyFormatOptions,
            stringLoader: LocalizedStrings,
            sharedDataInterface: Store,
            coreEventBus: CoreEventBus
        ) = MyBusinessHomeViewModel(
            safeFlowUseCaseDelegate,
            saveUnfoldedProductBasketUseCase,
            myBusinessBanksUseCase,
            myBusinessManagerAggregationsUseCase,
            getMyBusinessMonthlyGarvoVanUseCase,
            getMyBusinessRetailersUseCase,
            loadingViewModelManager,
            getMyBusinessDataUseCase,
            getMyBusinessShortcutsUseCase,
            timeManager,
            coreConfig,
            stringLoader,
            sharedDataInterface,
            coreEventBus
        )
    }
}
