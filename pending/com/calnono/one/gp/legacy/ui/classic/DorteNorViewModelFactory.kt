/*
 * Produces DorteNorViewModel for Dagger from seventeen providers. They cover the mapper, a text
 * provider, and use cases for user preferences, new transaction counts, basket offer filtering,
 * offer expiry, product selection and the swipe-to-refresh time lock, plus strings, navigation,
 * tracking and two configuration sources. The class keeps the providers untouched. get() resolves
 * them and delegates to newViewModel, the only place the view model constructor is called.
 * newFactory is the static entry that wraps a set of providers into a factory. Through get(),
 * control runs from the providers to newViewModel to the constructor, and no state is shared
 * between calls.
 */
package com.calnono.one.gp.legacy.ui.classic

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import annotations.MethodMarker
import app.basket3.DorteNorMapper
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.product.StoreSelectedProductUseCase
import com.calnono.one.gp.domain.usecase.refresh.GetSwipeToRefreshTimeLockUseCase
import com.calnono.one.gp.domain.usecase.refresh.SetSwipeToRefreshTimeLockUseCase
import com.calnono.one.gp.legacy.domain.FilterDorteNorBasketOffersUseCase
import com.calnono.one.gp.legacy.domain.LoadProductsNewTransactionsCountUseCase
import com.calnono.one.gp.legacy.domain.UpdateUserPrefUseCase
import gp.model.GpFeatureFlags
import com.calnono.one.gp.ui.feature.classic.GpClassicTextProvider
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.zenvevel.domain.usecase.CloseLocationAndExpireOfferUseCase
import es.landatec.apps.domain.use_cases.UseCaseFactory
import es.landatec.apps.domain.use_cases.pg_cases.CheckProductsNewTransactionsUseCase
import globalposition.tracking.GlobalPositionTracker

/**
 * Each parameter is a Provider rather than an instance, so nothing is resolved when the factory is
 * built. Resolution happens on every get() and can yield different instances per call when a
 * binding is unscoped. The same seventeen-item order appears in this constructor, in newFactory,
 * in get() and in newViewModel, all passed positionally. Adding or moving a dependency therefore
 * means editing all four lists together.
 */
class DorteNorViewModelFactory(
    private val mapper: a_2<DorteNorMapper>,
    private val decorator: a_2<GpClassicTextProvider>,
    private val updateUserPrefUseCase: a_2<UpdateUserPrefUseCase>,
    private val loadProductsNewTransactionsCountUseCase:
        a_2<LoadProductsNewTransactionsCountUseCase>,
    private val filterDorteNorBasketOffersUseCase: a_2<FilterDorteNorBasketOffersUseCase>,
    private val closeLocationAndExpireOfferUseCase:
        a_2<CloseLocationAndExpireOfferUseCase>,
    private val checkProductsNewTransactionsUseCase:
        a_2<CheckProductsNewTransactionsUseCase>,
    private val storeSelectedProductUseCase: a_2<StoreSelectedProductUseCase>,
    private val getSwipeToRefreshTimeLockUseCase: a_2<GetSwipeToRefreshTimeLockUseCase>,
    private val setSwipeToRefreshTimeLockUseCase: a_2<SetSwipeToRefreshTimeLockUseCase>,
    private val useCaseProvider: a_2<UseCaseFactory>,
    private val stringLoader: a_2<LocalizedStrings>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val globalNavigator: a_2<NavigationCommands>,
    private val gpTracker: a_2<GlobalPositionTracker>,
    private val staticAppConfig: a_2<SettingsStore>,
    private val gpConfig: a_2<GpFeatureFlags>
) : e_2<DorteNorViewModel> {
    /**
     * All seventeen dependencies are fetched on every call, in declaration order, and a new
     * DorteNorViewModel is built each time. Nothing is cached between calls, so two calls never
     * share a view model instance.
     */
    override fun get(): DorteNorViewModel {
        // Kotlin evaluates these arguments left to right. If one provider throws, the providers
        // after it are never resolved and no view model is built.
        return newViewModel(
            mapper.get(),
            decorator.get(),
            updateUserPrefUseCase.get(),
            loadProductsNewTransactionsCountUseCase.get(),
            filterDorteNorBasketOffersUseCase.get(),
            closeLocationAndExpireOfferUseCase.get(),
            checkProductsNewTransactionsUseCase.get(),
            storeSelectedProductUseCase.get(),
            getSwipeToRefreshTimeLockUseCase.get(),
            setSwipeToRefreshTimeLockUseCase.get(),
            useCaseProvider.get(),
            stringLoader.get(),
            safeFlowUseCaseDelegate.get(),
            globalNavigator.get(),
            gpTracker.get(),
            staticAppConfig.get(),
            gpConfig.get()
        )
    }

    /**
     * Keeping both builders in the companion lets generated or Java code create the factory or the
     * view model without first holding a factory instance, and lets get() share newViewModel.
     */
    companion object {
        @JvmStatic
        @MethodMarker
        fun newFactory(
            mapper: a_2<DorteNorMapper>,
            decorator: a_2<GpClassicTextProvider>,
            updateUserPrefUseCase: a_2<UpdateUserPrefUseCase>,
            loadProductsNewTransactionsCountUseCase: a_2<LoadProductsNewTransactionsCountUseCase>,
            filterDorteNorBasketOffersUseCase: a_2<FilterDorteNorBasketOffersUseCase>,
            closeLocationAndExpireOfferUseCase: a_2<CloseLocationAndExpireOfferUseCase>,
            checkProductsNewTransactionsUseCase: a_2<CheckProductsNewTransactionsUseCase>,
            storeSelectedProductUseCase: a_2<StoreSelectedProductUseCase>,
            getSwipeToRefreshTimeLockUseCase: a_2<GetSwipeToRefreshTimeLockUseCase>,
            setSwipeToRefreshTimeLockUseCase: a_2<SetSwipeToRefreshTimeLockUseCase>,
            useCaseProvider: a_2<UseCaseFactory>,
            stringLoader: a_2<LocalizedStrings>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            globalNavigator: a_2<NavigationCommands>,
            gpTracker: a_2<GlobalPositionTracker>,
            staticAppConfig: a_2<SettingsStore>,
            gpConfig: a_2<GpFeatureFlags>
        ): DorteNorViewModelFactory {
            // This only stores the providers and calls no get(), so any failure inside a provider
            // surfaces later in DorteNorViewModelFactory.get(), not when this factory is created.
            // Arguments go by position, but every Provider here has a different type argument, so
            // a swapped pair fails to compile.
            return DorteNorViewModelFactory(
                mapper,
                decorator,
                updateUserPrefUseCase,
                loadProductsNewTransactionsCountUseCase,
                filterDorteNorBasketOffersUseCase,
                closeLocationAndExpireOfferUseCase,
                checkProductsNewTransactionsUseCase,
                storeSelectedProductUseCase,
                getSwipeToRefreshTimeLockUseCase,
                setSwipeToRefreshTimeLockUseCase,
                useCaseProvider,
                stringLoader,
                safeFlowUseCaseDelegate,
                globalNavigator,
                gpTracker,
                staticAppConfig,
                gpConfig
            )
        }

        /**
         * Builds the view model from already available instances and is shared by get(), so both
         * construction paths stay identical. Arguments are passed positionally to
         * DorteNorViewModel, so their order here must match that constructor's parameter list.
         * Each parameter has a distinct type, so most misorderings fail to compile. Types related
         * by inheritance could still be swapped silently.
         */
        @MethodMarker
        fun newViewModel(
            mapper: DorteNorMapper,
            decorator: GpClassicTextProvider,
            updateUserPrefUseCase: UpdateUserPrefUseCase,
            loadProductsNewTransactionsCountUseCase: LoadProductsNewTransactionsCountUseCase,
            filterDorteNorBasketOffersUseCase: FilterDorteNorBasketOffersUseCase,
            closeLocationAndExpireOfferUseCase: CloseLocationAndExpireOfferUseCase,
            checkProductsNewTransactionsUseCase: CheckProductsNewTransactionsUseCase,
            storeSelectedProductUseCase: StoreSelectedProductUseCase,
            getSwipeToRefreshTimeLockUseCase: GetSwipeToRefreshTimeLockUseCase,
            setSwipeToRefreshTimeLockUseCase: SetSwipeToRefreshTimeLockUseCase,
            useCaseProvider: UseCaseFactory,
            stringLoader: LocalizedStrings,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            globalNavigator: NavigationCommands,
            gpTracker: GlobalPositionTracker,
            staticAppConfig: SettingsStore,
            gpConfig: GpFeatureFlags
        ): DorteNorViewModel {
            // The view model receives the instances exactly as passed in. No defaults, null checks
            // or wrapping happen here, so whatever get() or a direct caller supplies is what
            // reaches the constructor.
            return DorteNorViewModel(
                mapper,
                decorator,
                updateUserPrefUseCase,
                loadProductsNewTransactionsCountUseCase,
                filterDorteNorBasketOffersUseCase,
                closeLocationAndExpireOfferUseCase,
                checkProductsNewTransactionsUseCase,
                storeSelectedProductUseCase,
                getSwipeToRefreshTimeLockUseCase,
                setSwipeToRefreshTimeLockUseCase,
                useCaseProvider,
                stringLoader,
                safeFlowUseCaseDelegate,
                globalNavigator,
                gpTracker,
                staticAppConfig,
                gpConfig
            )
        }
    }
}
