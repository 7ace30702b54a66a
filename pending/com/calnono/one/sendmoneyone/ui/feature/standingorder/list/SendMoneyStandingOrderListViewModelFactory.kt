/*
 * Builds SendMoneyStandingOrderListViewModel instances from ten dependencies, either lazily
 * through javax.inject providers or directly from resolved values. The create method only stores
 * the ten providers. Each call to get() then resolves every provider once and hands the results to
 * provideInstance, which calls the view model constructor. The providers, get() and
 * provideInstance all keep one parameter order, and that order must match the view model
 * constructor's positional parameters.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.list

import dagger.internal.Factory as e_2
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.usecase.standingorderv2.GetSendMoneyStandingOrderItemModelsUseCase
import com.calnono.one.sendmoney.domain.usecase.standingorderv2.LoadSendMoneyStandingOrderDetailsUseCase
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import app.sendmoney.mapping.StandingOrderStatusProvider
import app.resources5.LocalizedStrings
import transferconfig.TransferFormConfig

/**
 * Holds one provider per view model constructor parameter. The property named
 * standingOrdersDecoratorProvider yields a StandingOrderStatusProvider, so the parameter names do
 * not always match their types.
 */
class SendMoneyStandingOrderListViewModelFactory(
    private val standingOrdersDecoratorProvider: javax.inject.Provider<StandingOrderStatusProvider>,
    private val timeManagerProvider: javax.inject.Provider<TimeManager>,
    private val stringLoaderProvider: javax.inject.Provider<LocalizedStrings>,
    private val safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    private val getSendMoneyStandingOrderItemModelsUseCaseProvider: javax.inject.Provider<GetSendMoneyStandingOrderItemModelsUseCase>,
    private val loadSendMoneyStandingOrderDetailsUseCaseProvider: javax.inject.Provider<LoadSendMoneyStandingOrderDetailsUseCase>,
    private val loadingViewModelManagerProvider: javax.inject.Provider<LoadingViewModelManager>,
    private val getGlobalUserPrefsFlowUseCaseProvider: javax.inject.Provider<GetGlobalUserPrefsFlowUseCase>,
    private val sendMoneyConfigProvider: javax.inject.Provider<TransferFormConfig>,
    private val coreEventBusProvider: javax.inject.Provider<CoreEventBus>
) : e_2<SendMoneyStandingOrderListViewModel> {
    /**
     * Every call builds a new view model. Whether its dependencies are new or shared objects
     * depends on how each provider is bound, not on this factory.
     */
    override fun get(): SendMoneyStandingOrderListViewModel {
        // The providers are resolved in declaration order, left to right, so a provider with side
        // effects runs before the ones that follow it. Because most types are distinct, swapping
        // two arguments here would usually fail to compile and not silently pass the wrong object.
        return provideInstance(
            standingOrdersDecoratorProvider.get(),
            timeManagerProvider.get(),
            stringLoaderProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            getSendMoneyStandingOrderItemModelsUseCaseProvider.get(),
            loadSendMoneyStandingOrderDetailsUseCaseProvider.get(),
            loadingViewModelManagerProvider.get(),
            getGlobalUserPrefsFlowUseCaseProvider.get(),
            sendMoneyConfigProvider.get(),
            coreEventBusProvider.get()
        )
    }

    companion object {
        /**
         * No provider's get() is called here. Dependency resolution is deferred until the returned
         * factory's get() runs, so a missing binding shows up only then.
         */
        @JvmStatic
        fun create(
            standingOrdersDecoratorProvider: javax.inject.Provider<StandingOrderStatusProvider>,
            timeManagerProvider: javax.inject.Provider<TimeManager>,
            stringLoaderProvider: javax.inject.Provider<LocalizedStrings>,
            safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>,
            getSendMoneyStandingOrderItemModelsUseCaseProvider: javax.inject.Provider<GetSendMoneyStandingOrderItemModelsUseCase>,
            loadSendMoneyStandingOrderDetailsUseCaseProvider: javax.inject.Provider<LoadSendMoneyStandingOrderDetailsUseCase>,
            loadingViewModelManagerProvider: javax.inject.Provider<LoadingViewModelManager>,
            getGlobalUserPrefsFlowUseCaseProvider: javax.inject.Provider<GetGlobalUserPrefsFlowUseCase>,
            sendMoneyConfigProvider: javax.inject.Provider<TransferFormConfig>,
            coreEventBusProvider: javax.inject.Provider<CoreEventBus>
        ): SendMoneyStandingOrderListViewModelFactory {
            // The same ten provider references are stored unchanged, in the same order as the
            // parameters.
            return SendMoneyStandingOrderListViewModelFactory(
                standingOrdersDecoratorProvider,
                timeManagerProvider,
                stringLoaderProvider,
                safeFlowUseCaseDelegateProvider,
                getSendMoneyStandingOrderItemModelsUseCaseProvider,
                loadSendMoneyStandingOrderDetailsUseCaseProvider,
                loadingViewModelManagerProvider,
                getGlobalUserPrefsFlowUseCaseProvider,
                sendMoneyConfigProvider,
                coreEventBusProvider
            )
        }

        /**
         * Bypasses the providers entirely and takes values that are already resolved. It is the
         * single place where the constructor argument order lives, and get() reuses it.
         */
        @JvmStatic
        fun provideInstance(
            standingOrdersDecorator: StandingOrderStatusProvider,
            timeManager: TimeManager,
            stringLoader: LocalizedStrings,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getSendMoneyStandingOrderItemModelsUseCase: GetSendMoneyStandingOrderItemModelsUseCase,
            loadSendMoneyStandingOrderDetailsUseCase: LoadSendMoneyStandingOrderDetailsUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
            sendMoneyConfig: TransferFormConfig,
            coreEventBus: CoreEventBus
        ): SendMoneyStandingOrderListViewModel {
            // The view model constructor receives the ten arguments positionally. Adding or
            // reordering a constructor parameter therefore needs matching changes in
            // provideInstance, get(), create and the primary constructor.
            return SendMoneyStandingOrderListViewModel(
                standingOrdersDecorator,
                timeManager,
                stringLoader,
                safeFlowUseCaseDelegate,
                getSendMoneyStandingOrderItemModelsUseCase,
                loadSendMoneyStandingOrderDetailsUseCase,
                loadingViewModelManager,
                getGlobalUserPrefsFlowUseCase,
                sendMoneyConfig,
                coreEventBus
            )
        }
    }
}
