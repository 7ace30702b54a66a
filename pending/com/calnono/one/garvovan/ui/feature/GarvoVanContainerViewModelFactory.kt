/*
 * Builds GarvoVanContainerViewModel instances from eight providers: the use cases, a
 * ProductContext, a Store and a SafeFlowUseCaseDelegate. The factory keeps only the providers.
 * get() asks each provider for its current value and passes all eight to newInstance, which calls
 * the view model constructor. create is a static entry point that only wraps the providers in a
 * new factory. newInstance can also be called directly with resolved values, which bypasses the
 * providers.
 */
package com.calnono.one.garvovan.ui.feature

import app.store.Store
import com.calnono.one.garvovan.domain.usecase.detail.GetSelectedSubscriptionIdUseCase
import com.calnono.one.garvovan.domain.usecase.detail.SaveSelectedSubscriptionIdUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetMonthSubscriptionsUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetOffersUseCase
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.pl.data.di.BindingFactory
import app.protection.DependencyProvider2 as DependencyProvider

/**
 * The providers are stored rather than their values, so no dependency is resolved when the factory
 * is constructed; resolution waits until get() runs.
 */
class GarvoVanContainerViewModelFactory(
    private val saveSelectedSubscriptionIdUseCase: DependencyProvider<SaveSelectedSubscriptionIdUseCase>,
    private val getOfferUseCase: DependencyProvider<GetOffersUseCase>,
    private val garvoVanProductContext: DependencyProvider<ProductContext>,
    private val getGarvoVanAccessTypeUseCase: DependencyProvider<GetAccessTypeUseCase>,
    private val getMonthSubscriptionsUseCase: DependencyProvider<GetMonthSubscriptionsUseCase>,
    private val getSelectedSubscriptionIdUseCase: DependencyProvider<GetSelectedSubscriptionIdUseCase>,
    private val sharedDataInterface: DependencyProvider<Store>,
    private val safeFlowUseCaseDelegate: DependencyProvider<SafeFlowUseCaseDelegate>,
) : BindingFactory<GarvoVanContainerViewModel> {

    /**
     * Each call resolves all eight providers again and returns a new view model. Whether the
     * dependencies are shared between calls depends on the providers, not on this factory.
     * Arguments go by position in the same order as newInstance's parameters, so reordering one
     * list requires reordering the other.
     */
    override fun get(): GarvoVanContainerViewModel = newInstance(
        saveSelectedSubscriptionIdUseCase.get(),
        getOfferUseCase.get(),
        garvoVanProductContext.get(),
        getGarvoVanAccessTypeUseCase.get(),
        getMonthSubscriptionsUseCase.get(),
        getSelectedSubscriptionIdUseCase.get(),
        sharedDataInterface.get(),
        safeFlowUseCaseDelegate.get(),
    )

    companion object {
        // Only constructs the factory and calls get() on none of the providers, so creating a
        // factory has no effect on the dependencies.
        @JvmStatic
        fun create(
            saveSelectedSubscriptionIdUseCase: DependencyProvider<SaveSelectedSubscriptionIdUseCase>,
            getOfferUseCase: DependencyProvider<GetOffersUseCase>,
            garvoVanProductContext: DependencyProvider<ProductContext>,
            getGarvoVanAccessTypeUseCase: DependencyProvider<GetAccessTypeUseCase>,
            getMonthSubscriptionsUseCase: DependencyProvider<GetMonthSubscriptionsUseCase>,
            getSelectedSubscriptionIdUseCase: DependencyProvider<GetSelectedSubscriptionIdUseCase>,
            sharedDataInterface: DependencyProvider<Store>,
            safeFlowUseCaseDelegate: DependencyProvider<SafeFlowUseCaseDelegate>,
        ): GarvoVanContainerViewModelFactory = GarvoVanContainerViewModelFactory(
            saveSelectedSubscriptionIdUseCase,
            getOfferUseCase,
            garvoVanProductContext,
            getGarvoVanAccessTypeUseCase,
            getMonthSubscriptionsUseCase,
            getSelectedSubscriptionIdUseCase,
            sharedDataInterface,
            safeFlowUseCaseDelegate,
        )

        // The parameter order here must follow the view model constructor, because the call below
        // passes its arguments by position.
        @JvmStatic
        fun newInstance(
            saveSelectedSubscriptionIdUseCase: SaveSelectedSubscriptionIdUseCase,
            getOfferUseCase: GetOffersUseCase,
            garvoVanProductContext: ProductContext,
            getGarvoVanAccessTypeUseCase: GetAccessTypeUseCase,
            getMonthSubscriptionsUseCase: GetMonthSubscriptionsUseCase,
            getSelectedSubscriptionIdUseCase: GetSelectedSubscriptionIdUseCase,
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): GarvoVanContainerViewModel = GarvoVanContainerViewModel(
            saveSelectedSubscriptionIdUseCase,
            getOfferUseCase,
            garvoVanProductContext,
            getGarvoVanAccessTypeUseCase,
            getMonthSubscriptionsUseCase,
            getSelectedSubscriptionIdUseCase,
            sharedDataInterface,
            safeFlowUseCaseDelegate,
        )
    }
}
