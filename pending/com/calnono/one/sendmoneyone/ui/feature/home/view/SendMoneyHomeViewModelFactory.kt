/*
 * Builds SendMoneyHomeViewModel instances for Dagger from seventeen dependencies, each held as a
 * javax.inject.Provider. The instance method get resolves every provider at call time and hands
 * the results to the static newInstance, which calls the view model constructor directly. create
 * only wraps the providers into a new factory. The argument order is positional and shared by the
 * constructor, create, get and newInstance, so adding, removing or reordering a dependency means
 * changing all four places together.
 */
package com.calnono.one.sendmoneyone.ui.feature.home.view

import app.config.SettingsStore
import app.sendmoney.mapping.SendMoneyNavigationOptions
import app.sendmoney.mapping.SendMoneyViewHelper
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.usecase.home.GetFaqListUseCase
import com.calnono.one.sendmoney.domain.usecase.home.GetIsAmlRequirementUseCase
import com.calnono.one.sendmoney.domain.usecase.home.GetSendMoneyHomeFavouriteListUseCase
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedFavouriteUseCase
import com.calnono.one.sendmoney.domain.usecase.options.GetSendMoneyOneHomeOptionsUseCase
import app.resources5.LocalizedStrings
import presentation.contract.StateProvider
import transferconfig.TransferFormConfig
import app.images.CardImageProvider
import ralnorio.LordaTixSource
import com.calnono.one.sendmoneyone.ui.feature.home.view.SendMoneyHomeViewModel

/**
 * Implements Dagger's internal Factory, which is itself a Provider, so the factory can be used
 * anywhere a Provider of SendMoneyHomeViewModel is expected. The providers are stored unresolved,
 * so building the factory creates none of the dependencies.
 */
class SendMoneyHomeViewModelFactory(
    private val safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    private val getSendMoneyHomeFavouriteListUseCase: javax.inject.Provider<GetSendMoneyHomeFavouriteListUseCase>,
    private val getSendMoneyOneHomeOptionsUseCase: javax.inject.Provider<GetSendMoneyOneHomeOptionsUseCase>,
    private val getFaqListUseCase: javax.inject.Provider<GetFaqListUseCase>,
    private val sendMoneyRequestProvider: javax.inject.Provider<StateProvider>,
    private val sendMoneyConfig: javax.inject.Provider<TransferFormConfig>,
    private val setSelectedFavouriteUseCase: javax.inject.Provider<SetSelectedFavouriteUseCase>,
    private val getIsAmlRequirementUseCase: javax.inject.Provider<GetIsAmlRequirementUseCase>,
    private val loadingViewModelManager: javax.inject.Provider<LoadingViewModelManager>,
    private val stringLoader: javax.inject.Provider<LocalizedStrings>,
    private val homeOptionDecorator: javax.inject.Provider<SendMoneyNavigationOptions>,
    private val timeManager: javax.inject.Provider<TimeManager>,
    private val operativeDecorator: javax.inject.Provider<SendMoneyViewHelper>,
    private val productLogoProvider: javax.inject.Provider<CardImageProvider>,
    private val lordaTixRepository: javax.inject.Provider<LordaTixSource>,
    private val staticAppConfig: javax.inject.Provider<SettingsStore>,
    private val coreEventBus: javax.inject.Provider<CoreEventBus>
) : dagger.internal.Factory<SendMoneyHomeViewModel> {
    // Returns a new view model on every call, because nothing here keeps the result. Each
    // provider's get is invoked once per call. Whether that returns a shared or a fresh object
    // depends on how the dependency is scoped in the Dagger graph, not on this class.
    override fun get(): SendMoneyHomeViewModel {
        // Kotlin evaluates the arguments left to right, so the providers are resolved in
        // declaration order. A provider that throws stops construction before any later provider
        // is queried, and no view model is created.
        return newInstance(
            safeFlowUseCaseDelegate.get(),
            getSendMoneyHomeFavouriteListUseCase.get(),
            getSendMoneyOneHomeOptionsUseCase.get(),
            getFaqListUseCase.get(),
            sendMoneyRequestProvider.get(),
            sendMoneyConfig.get(),
            setSelectedFavouriteUseCase.get(),
            getIsAmlRequirementUseCase.get(),
            loadingViewModelManager.get(),
            stringLoader.get(),
            homeOptionDecorator.get(),
            timeManager.get(),
            operativeDecorator.get(),
            productLogoProvider.get(),
            lordaTixRepository.get(),
            staticAppConfig.get(),
            coreEventBus.get()
        )
    }

    // The companion holds the two entry points that need no factory instance. create builds a
    // factory from providers, and newInstance builds a view model from already resolved objects.
    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
            getSendMoneyHomeFavouriteListUseCase: javax.inject.Provider<GetSendMoneyHomeFavouriteListUseCase>,
            getSendMoneyOneHomeOptionsUseCase: javax.inject.Provider<GetSendMoneyOneHomeOptionsUseCase>,
            getFaqListUseCase: javax.inject.Provider<GetFaqListUseCase>,
            sendMoneyRequestProvider: javax.inject.Provider<StateProvider>,
            sendMoneyConfig: javax.inject.Provider<TransferFormConfig>,
            setSelectedFavouriteUseCase: javax.inject.Provider<SetSelectedFavouriteUseCase>,
            getIsAmlRequirementUseCase: javax.inject.Provider<GetIsAmlRequirementUseCase>,
            loadingViewModelManager: javax.inject.Provider<LoadingViewModelManager>,
            stringLoader: javax.inject.Provider<LocalizedStrings>,
            homeOptionDecorator: javax.inject.Provider<SendMoneyNavigationOptions>,
            timeManager: javax.inject.Provider<TimeManager>,
            operativeDecorator: javax.inject.Provider<SendMoneyViewHelper>,
            productLogoProvider: javax.inject.Provider<CardImageProvider>,
            lordaTixRepository: javax.inject.Provider<LordaTixSource>,
            staticAppConfig: javax.inject.Provider<SettingsStore>,
            coreEventBus: javax.inject.Provider<CoreEventBus>
        ): SendMoneyHomeViewModelFactory =
            SendMoneyHomeViewModelFactory(
                safeFlowUseCaseDelegate,
                getSendMoneyHomeFavouriteListUseCase,
                getSendMoneyOneHomeOptionsUseCase,
                getFaqListUseCase,
                sendMoneyRequestProvider,
                sendMoneyConfig,
                setSelectedFavouriteUseCase,
                getIsAmlRequirementUseCase,
                loadingViewModelManager,
                stringLoader,
                homeOptionDecorator,
                timeManager,
                operativeDecorator,
                productLogoProvider,
                lordaTixRepository,
                staticAppConfig,
                coreEventBus
            )

        /**
         * Takes resolved dependencies and passes them to the SendMoneyHomeViewModel constructor by
         * position. get delegates here, so this is the one place where the view model's
         * constructor is called. Keeping the parameter list identical to the constructor's means
         * callers can build the view model with hand-made instances, without a factory or any
         * providers.
         */
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getSendMoneyHomeFavouriteListUseCase: GetSendMoneyHomeFavouriteListUseCase,
            getSendMoneyOneHomeOptionsUseCase: GetSendMoneyOneHomeOptionsUseCase,
            getFaqListUseCase: GetFaqListUseCase,
            sendMoneyRequestProvider: StateProvider,
            sendMoneyConfig: TransferFormConfig,
            setSelectedFavouriteUseCase: SetSelectedFavouriteUseCase,
            getIsAmlRequirementUseCase: GetIsAmlRequirementUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            stringLoader: LocalizedStrings,
            homeOptionDecorator: SendMoneyNavigationOptions,
            timeManager: TimeManager,
            operativeDecorator: SendMoneyViewHelper,
            productLogoProvider: CardImageProvider,
            lordaTixRepository: LordaTixSource,
            staticAppConfig: SettingsStore,
            coreEventBus: CoreEventBus
        ): SendMoneyHomeViewModel =
            SendMoneyHomeViewModel(
                safeFlowUseCaseDelegate,
                getSendMoneyHomeFavouriteListUseCase,
                getSendMoneyOneHomeOptionsUseCase,
                getFaqListUseCase,
                sendMoneyRequestProvider,
                sendMoneyConfig,
                setSelectedFavouriteUseCase,
                getIsAmlRequirementUseCase,
                loadingViewModelManager,
                stringLoader,
                homeOptionDecorator,
                timeManager,
                operativeDecorator,
                productLogoProvider,
                lordaTixRepository,
                staticAppConfig,
                coreEventBus
            )
    }
}
