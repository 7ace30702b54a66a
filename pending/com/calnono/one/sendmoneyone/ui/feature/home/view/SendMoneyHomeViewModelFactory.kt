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
 * Factory for SendMoneyHomeViewModel. It holds one wrapper per dependency and unwraps them only
 * when a view model is requested, so creating the factory itself touches none of them.
 */
class SendMoneyHomeViewModelFactory(
    private val safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>,
    private val getSendMoneyHomeFavouriteListUseCase: L20.a_2<GetSendMoneyHomeFavouriteListUseCase>,
    private val getSendMoneyOneHomeOptionsUseCase: L20.a_2<GetSendMoneyOneHomeOptionsUseCase>,
    private val getFaqListUseCase: L20.a_2<GetFaqListUseCase>,
    private val sendMoneyRequestProvider: L20.a_2<StateProvider>,
    private val sendMoneyConfig: L20.a_2<TransferFormConfig>,
    private val setSelectedFavouriteUseCase: L20.a_2<SetSelectedFavouriteUseCase>,
    private val getIsAmlRequirementUseCase: L20.a_2<GetIsAmlRequirementUseCase>,
    private val loadingViewModelManager: L20.a_2<LoadingViewModelManager>,
    private val stringLoader: L20.a_2<LocalizedStrings>,
    private val homeOptionDecorator: L20.a_2<SendMoneyNavigationOptions>,
    private val timeManager: L20.a_2<TimeManager>,
    private val operativeDecorator: L20.a_2<SendMoneyViewHelper>,
    private val productLogoProvider: L20.a_2<CardImageProvider>,
    private val lordaTixRepository: L20.a_2<LordaTixSource>,
    private val staticAppConfig: L20.a_2<SettingsStore>,
    private val coreEventBus: L20.a_2<CoreEventBus>
) : aW.e_2<SendMoneyHomeViewModel> {
    /**
     * Each call runs get() on all seventeen wrappers and builds a new SendMoneyHomeViewModel. This
     * class never caches a view model, so two calls yield two separate instances.
     */
    override fun get(): SendMoneyHomeViewModel {
        // Arguments are passed by position. Their order here, in create, in newInstance and in the
        // SendMoneyHomeViewModel constructor must stay aligned whenever a dependency is added,
        // removed or moved.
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

    companion object {
        /**
         * Builds the factory from the unresolved wrappers without calling get() on any of them.
         */
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>,
            getSendMoneyHomeFavouriteListUseCase: L20.a_2<GetSendMoneyHomeFavouriteListUseCase>,
            getSendMoneyOneHomeOptionsUseCase: L20.a_2<GetSendMoneyOneHomeOptionsUseCase>,
            getFaqListUseCase: L20.a_2<GetFaqListUseCase>,
            sendMoneyRequestProvider: L20.a_2<StateProvider>,
            sendMoneyConfig: L20.a_2<TransferFormConfig>,
            setSelectedFavouriteUseCase: L20.a_2<SetSelectedFavouriteUseCase>,
            getIsAmlRequirementUseCase: L20.a_2<GetIsAmlRequirementUseCase>,
            loadingViewModelManager: L20.a_2<LoadingViewModelManager>,
            stringLoader: L20.a_2<LocalizedStrings>,
            homeOptionDecorator: L20.a_2<SendMoneyNavigationOptions>,
            timeManager: L20.a_2<TimeManager>,
            operativeDecorator: L20.a_2<SendMoneyViewHelper>,
            productLogoProvider: L20.a_2<CardImageProvider>,
            lordaTixRepository: L20.a_2<LordaTixSource>,
            staticAppConfig: L20.a_2<SettingsStore>,
            coreEventBus: L20.a_2<CoreEventBus>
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
         * Builds the view model directly from already resolved dependencies. get() delegates here,
         * so any change to how the view model is constructed belongs in this one place.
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
