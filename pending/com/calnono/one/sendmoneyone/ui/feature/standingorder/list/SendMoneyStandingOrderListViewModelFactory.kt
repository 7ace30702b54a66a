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
 * Holds ten dependency holders and reads none of them until get(). Adding a view model dependency
 * means changing this constructor, create and provideInstance together.
 */
class SendMoneyStandingOrderListViewModelFactory(
    private val standingOrdersDecoratorProvider: L20.a_2<StandingOrderStatusProvider>,
    private val timeManagerProvider: L20.a_2<TimeManager>,
    private val stringLoaderProvider: L20.a_2<LocalizedStrings>,
    private val safeFlowUseCaseDelegateProvider: L20.a_2<SafeFlowUseCaseDelegate>,
    private val getSendMoneyStandingOrderItemModelsUseCaseProvider: L20.a_2<GetSendMoneyStandingOrderItemModelsUseCase>,
    private val loadSendMoneyStandingOrderDetailsUseCaseProvider: L20.a_2<LoadSendMoneyStandingOrderDetailsUseCase>,
    private val loadingViewModelManagerProvider: L20.a_2<LoadingViewModelManager>,
    private val getGlobalUserPrefsFlowUseCaseProvider: L20.a_2<GetGlobalUserPrefsFlowUseCase>,
    private val sendMoneyConfigProvider: L20.a_2<TransferFormConfig>,
    private val coreEventBusProvider: L20.a_2<CoreEventBus>
) : e_2<SendMoneyStandingOrderListViewModel> {
    /**
     * Every holder is read on each call, and a new view model is built each time. The read order
     * follows the constructor order below.
     */
    override fun get(): SendMoneyStandingOrderListViewModel {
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
        @JvmStatic
        fun create(
            standingOrdersDecoratorProvider: L20.a_2<StandingOrderStatusProvider>,
            timeManagerProvider: L20.a_2<TimeManager>,
            stringLoaderProvider: L20.a_2<LocalizedStrings>,
            safeFlowUseCaseDelegateProvider: L20.a_2<SafeFlowUseCaseDelegate>,
            getSendMoneyStandingOrderItemModelsUseCaseProvider: L20.a_2<GetSendMoneyStandingOrderItemModelsUseCase>,
            loadSendMoneyStandingOrderDetailsUseCaseProvider: L20.a_2<LoadSendMoneyStandingOrderDetailsUseCase>,
            loadingViewModelManagerProvider: L20.a_2<LoadingViewModelManager>,
            getGlobalUserPrefsFlowUseCaseProvider: L20.a_2<GetGlobalUserPrefsFlowUseCase>,
            sendMoneyConfigProvider: L20.a_2<TransferFormConfig>,
            coreEventBusProvider: L20.a_2<CoreEventBus>
        ): SendMoneyStandingOrderListViewModelFactory {
            // Argument order must match the constructor above. All ten types differ, so a
            // misordered argument fails to compile.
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
         * Takes already-resolved values, so the view model can be built without the holders.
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
            // Arguments are positional and must follow the view model's constructor order. A wrong
            // order fails to compile only while no two parameters share a type.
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
