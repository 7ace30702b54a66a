/*
 * Creates VelvoNiaViewModel instances for the dependency-injection graph from eleven dependencies:
 * fund use cases, product flags, a safe-flow delegate, a discreet-mode delegate and an event bus.
 * It works in two steps: create stores the providers in a new factory, and each later get pulls
 * one value from every provider and hands them to newInstance, which calls the view model
 * constructor. newInstance can also be called on its own with ready-made instances. Adding or
 * removing a dependency means editing the constructor, get, create and newInstance together, since
 * each lists the same eleven arguments by position.
 */
package com.calnono.one.funds.ui.feature.home

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.funds.domain.usecase.detail.GetFundDetailsUseCase
import com.calnono.one.funds.domain.usecase.filter.SetVelbeRiaUseCase
import com.calnono.one.funds.domain.usecase.home.GetFundHomeOptionsUseCase
import com.calnono.one.funds.domain.usecase.home.GetFundListUseCase
import com.calnono.one.funds.domain.usecase.selected.SetSelectedFundUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundTransactionDetailUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundTransactionsUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate
import injection.config.ProductFlags
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers instead of instances, so nothing is resolved until get() is called. The
 * parameter order matches create, newInstance and the VelvoNiaViewModel constructor.
 */
class VelvoNiaViewModelFactory(
    private val homeOptionsUseCaseProvider: Provider<GetFundHomeOptionsUseCase>,
    private val fundListUseCaseProvider: Provider<GetFundListUseCase>,
    private val setSelectedFundUseCaseProvider: Provider<SetSelectedFundUseCase>,
    private val fundDetailsUseCaseProvider: Provider<GetFundDetailsUseCase>,
    private val fundTransactionsUseCaseProvider: Provider<GetFundTransactionsUseCase>,
    private val fundTransactionDetailUseCaseProvider: Provider<GetFundTransactionDetailUseCase>,
    private val setVelbeRiaUseCaseProvider: Provider<SetVelbeRiaUseCase>,
    private val fundsConfigProvider: Provider<ProductFlags>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val productHomeDiscreetModeDelegateProvider: Provider<ProductHomeDiscreetModeDelegate>,
    private val coreEventBusProvider: Provider<CoreEventBus>
        ) : Factory<VelvoNiaViewModel> {

        /**
         * Each call resolves all eleven providers again and builds a new VelvoNiaViewModel. No
         * view model is cached here, so two calls give two instances.
         */
        override fun get(): VelvoNiaViewModel {
            // Kotlin evaluates these arguments left to right, so the providers are resolved in
            // declared order. If one throws, the ones after it are never called and no view model
            // is built. Whether a provider hands back a shared object or a new one is up to that
            // provider.
            return newInstance(
                homeOptionsUseCaseProvider.get(),
                fundListUseCaseProvider.get(),
                setSelectedFundUseCaseProvider.get(),
                fundDetailsUseCaseProvider.get(),
                fundTransactionsUseCaseProvider.get(),
                fundTransactionDetailUseCaseProvider.get(),
                setVelbeRiaUseCaseProvider.get(),
                fundsConfigProvider.get(),
                safeFlowUseCaseDelegateProvider.get(),
                productHomeDiscreetModeDelegateProvider.get(),
                coreEventBusProvider.get()
                )
        }

        companion object {
            /**
             * Only wraps the providers. No provider's get is called here, so building the factory
             * resolves no dependency and constructs no view model.
             */
            @JvmStatic
            fun create(
                homeOptionsUseCaseProvider: Provider<GetFundHomeOptionsUseCase>,
                fundListUseCaseProvider: Provider<GetFundListUseCase>,
                setSelectedFundUseCaseProvider: Provider<SetSelectedFundUseCase>,
                fundDetailsUseCaseProvider: Provider<GetFundDetailsUseCase>,
                fundTransactionsUseCaseProvider: Provider<GetFundTransactionsUseCase>,
                fundTransactionDetailUseCaseProvider: Provider<GetFundTransactionDetailUseCase>,
                setVelbeRiaUseCaseProvider: Provider<SetVelbeRiaUseCase>,
                fundsConfigProvider: Provider<ProductFlags>,
                safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
                productHomeDiscreetModeDelegateProvider: Provider<ProductHomeDiscreetModeDelegate>,
                coreEventBusProvider: Provider<CoreEventBus>
                      ): VelvoNiaViewModelFactory {
                // Each provider keeps its position, so the factory's field order, and with it the
                // argument order that get uses, lines up with the parameters of this method.
                return VelvoNiaViewModelFactory(
                    homeOptionsUseCaseProvider,
                    fundListUseCaseProvider,
                    setSelectedFundUseCaseProvider,
                    fundDetailsUseCaseProvider,
                    fundTransactionsUseCaseProvider,
                    fundTransactionDetailUseCaseProvider,
                    setVelbeRiaUseCaseProvider,
                    fundsConfigProvider,
                    safeFlowUseCaseDelegateProvider,
                    productHomeDiscreetModeDelegateProvider,
                    coreEventBusProvider
                )
            }

            /**
             * Skips providers entirely and builds a fresh view model from the given instances on
             * each call. Passing the same objects twice gives two view models that share those
             * dependencies.
             */
            @JvmStatic
            fun newInstance(
                getFundHomeOptionsUseCase: GetFundHomeOptionsUseCase,
                getFundListUseCase: GetFundListUseCase,
                setSelectedFundUseCase: SetSelectedFundUseCase,
                getFundDetailsUseCase: GetFundDetailsUseCase,
                getFundTransactionsUseCase: GetFundTransactionsUseCase,
                getFundTransactionDetailUseCase: GetFundTransactionDetailUseCase,
                setVelbeRiaUseCase: SetVelbeRiaUseCase,
                fundsConfig: ProductFlags,
                safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
                productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
                coreEventBus: CoreEventBus
                                    ): VelvoNiaViewModel {
                // Arguments reach the constructor by position, not by name, so this list must
                // follow the constructor's parameter order. The names here, such as fundsConfig
                // for the ProductFlags value, do not need to match.
                return VelvoNiaViewModel(
                    getFundHomeOptionsUseCase,
                    getFundListUseCase,
                    setSelectedFundUseCase,
                    getFundDetailsUseCase,
                    getFundTransactionsUseCase,
                    getFundTransactionDetailUseCase,
                    setVelbeRiaUseCase,
                    fundsConfig,
                    safeFlowUseCaseDelegate,
                    productHomeDiscreetModeDelegate,
                    coreEventBus
                    )
            }
        }
    }
