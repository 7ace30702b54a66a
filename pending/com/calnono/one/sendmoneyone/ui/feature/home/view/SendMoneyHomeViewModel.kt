/*
 * Drives the send-money home screen. At construction it loads favourites, home options and FAQs
 * through use cases run with safePrepare, and each result goes into its own private
 * MutableStateFlow. Those flows, plus the GarvaRen flow set by updateGarvaRen and clearGarvaRen,
 * are combined into the single state StateFlow. AML checks write either amlStateFlow or one-shot
 * events on events. Favourites reload whenever the core event bus carries a BusEvent or
 * StartedEvent, and loader overlays are driven through LoadingViewModelManager around the
 * favourite-selection and AML calls.
 */
package com.calnono.one.sendmoneyone.ui.feature.home.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsStore
import bus.BusEvent
import carousel.RecentContacts
import sendmoney.carousel.SendMoneyOneCarouselItem
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.usecase.home.GetFaqListUseCase
import com.calnono.one.sendmoney.domain.usecase.home.GetIsAmlRequirementUseCase
import com.calnono.one.sendmoney.domain.usecase.home.GetSendMoneyHomeFavouriteListUseCase
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedFavouriteUseCase
import com.calnono.one.sendmoney.domain.usecase.options.GetSendMoneyOneHomeOptionsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import transferconfig.TransferFormConfig
import app.sendmoney.mapping.SendMoneyNavigationOptions
import app.sendmoney.mapping.SendMoneyViewHelper
import injection.config.AppScope
import app.events6.StartedEvent
import favourite.FavouriteError
import ralnorio.LordaTixSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.images.CardImageProvider
import app.option.item.OptionItemDataSource
import beneficiary.Beneficiary
import presentation.contract.StateProvider
import app.core.result.Result2 as Result
import app.resources5.LocalizedStrings
import strings.StringKeys

/**
 * Anvil contributes it to the AppScope ViewModel multibinding. The SafeFlowUseCaseDelegate
 * interface is delegated to the injected instance, which is where the safePrepare called on every
 * use case here comes from.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class SendMoneyHomeViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getSendMoneyHomeFavouriteListUseCase: GetSendMoneyHomeFavouriteListUseCase,
    private val getSendMoneyOneHomeOptionsUseCase: GetSendMoneyOneHomeOptionsUseCase,
    private val getFaqListUseCase: GetFaqListUseCase,
    private val sendMoneyRequestProvider: StateProvider,
    private val sendMoneyConfig: TransferFormConfig,
    private val setSelectedFavouriteUseCase: SetSelectedFavouriteUseCase,
    private val getIsAmlRequirementUseCase: GetIsAmlRequirementUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    override val stringLoader: LocalizedStrings,
    override val homeOptionDecorator: SendMoneyNavigationOptions,
    override val timeManager: TimeManager,
    private val operativeDecorator: SendMoneyViewHelper,
    private val productLogoProvider: CardImageProvider,
    private val lordaTixRepository: LordaTixSource,
    private val staticAppConfig: SettingsStore,
    coreEventBus: CoreEventBus
) : ViewModel(), SendMoneyHomeProvider, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Has no replay and no buffer, so emit suspends until every current collector takes the event,
     * and an event emitted while nobody collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<ViewEvent>()
    val events: SharedFlow<ViewEvent> = eventChannel.asSharedFlow()

    /**
     * Starts Idle; getListFavourites moves it to Loading and then to ShowList.
     */
    private val favouriteStateFlow =
        MutableStateFlow<FavouriteState>(FavouriteState.Idle)
    /**
     * Starts as BasicHome and changes only through updateGarvaRen and clearGarvaRen.
     */
    private val garvaRenStateFlow =
        MutableStateFlow<GarvaRenState>(GarvaRenState.BasicHome)
    private val homeOptionsStateFlow = MutableStateFlow(HomeState())
    private val faqsStateFlow = MutableStateFlow(FaqsState())
    /**
     * Kept out of the combined state; only amlStateFlow exposes it.
     */
    private val amlStateChannel = MutableStateFlow(AmlState())
    val amlStateFlow: StateFlow<AmlState> = amlStateChannel.asStateFlow()

    /**
     * Combines only the four section flows, so HomeViewState.amlState here is always the default
     * AmlState(). WhileSubscribed() runs combine only while state is collected, and
     * HomeViewState.default is shown until the first combined value. The init loads still land in
     * the source flows first, so a late subscriber sees the latest sections at once.
     */
    val state: StateFlow<HomeViewState> = combine(
        favouriteStateFlow,
        garvaRenStateFlow,
        homeOptionsStateFlow,
        faqsStateFlow
    ) { favouriteState, garvaRenState, homeState, faqsState ->
        HomeViewState(
            favouriteState,
            garvaRenState,
            homeState,
            faqsState
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = HomeViewState.default
    )

    /**
     * Runs the three loaders once per instance. Each launches its own collection in
     * viewModelScope, so they run concurrently and all stop when the ViewModel is cleared.
     */
    init {
        getListFavourites()
        getHomeOptions()
        getFaqList()

        // Both bus events reload the favourites list
        coreEventBus.sharedEventFlow
            .filterIsInstance<BusEvent>()
            .onEach { getListFavourites() }
            .launchIn(viewModelScope)

        coreEventBus.sharedEventFlow
            .filterIsInstance<StartedEvent>()
            .onEach { getListFavourites() }
            .launchIn(viewModelScope)
    }

    /**
     * These two getters satisfy SendMoneyHomeProvider by exposing the injected logo provider and
     * view helper under the interface's names.
     */
    override val bankNameResolver: CardImageProvider
        get() = productLogoProvider

    override val formatter: SendMoneyViewHelper
        get() = operativeDecorator

    /**
     * Reads the flag with false passed as the default, and it is read again on every
     * handleAmlRequest call.
     */
    private fun getAmlRequirementEnabledStatus(): Boolean =
        staticAppConfig.getBoolean("isAMLrequirementEnabled", false)

    /**
     * Returns without touching faqsStateFlow when FAQs are disabled, so the flow keeps its
     * starting empty FaqsState(). Both error callbacks reset it to that same empty state.
     */
    private fun getFaqList() {
        if (!sendMoneyConfig.isFaqEnabled()) return
        getFaqListUseCase.safePrepare(
            Unit,
            onGenericError = {
                emitEmptyFaqs()
            },
            onNetworkUnavailable = {
                emitEmptyFaqs()
            }
        ).onEach { faqsList ->
            faqsStateFlow.emit(
                FaqsState(faqsList.mapToFaqSendMoneyModel())
            )
        }.launchIn(viewModelScope)
    }

    /**
     * Takes the request from sendMoneyRequestProvider at call time, so each reload uses the
     * current request. Unlike the other loaders it passes no error callbacks.
     */
    private fun getListFavourites() {
        getSendMoneyHomeFavouriteListUseCase.safePrepare(sendMoneyRequestProvider.getRequest())
            .onStart {
                // Emitted on every call, so each bus-triggered reload shows Loading again before
                // the new list arrives.
                favouriteStateFlow.emit(FavouriteState.Loading)
            }
            .onEach { domainModel ->
                val mappedSendMoney = domainModel.favourites.mapToListAccountItem(
                    domainModel.isTransferAvailable,
                    domainModel.hasFavourites
                )
                // hasFavourites is derived from the list being non-empty;
                // domainModel.hasFavourites only feeds the item mapper. showFavourites comes from
                // the config's send-money flag.
                favouriteStateFlow.emit(
                    FavouriteState.ShowList(
                        mappedSendMoney,
                        domainModel.favourites.isNotEmpty(),
                        domainModel.isTransferAvailable,
                        sendMoneyConfig.getSendMoneyEnabled()
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    private fun getHomeOptions() {
        getSendMoneyOneHomeOptionsUseCase.safePrepare(
            Unit,
            onGenericError = {
                emitEmptyOptions()
            },
            onNetworkUnavailable = {
                emitEmptyOptions()
            }
        ).onEach { result ->
            when (result) {
                is Result.Success -> {
                    // The raw result data is kept as navigation beside the mapped option items.
                    homeOptionsStateFlow.emit(
                        HomeState(
                            result.data.mapToNavigationItems().toList(),
                            result.data
                        )
                    )
                }

                is Result.Failure -> {
                    // A Failure result yields the same empty HomeState as the error callbacks, so
                    // collectors see no difference between them.
                    emitEmptyOptions()
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Shows the custom loader when collection starts. The catch sits before onEach, so it handles
     * only exceptions from the use-case flow and switches the loader to showDelay; exceptions
     * thrown while emitting events are not caught by it.
     */
    fun saveSelectedFavourite(payeeModel: Beneficiary) {
        setSelectedFavouriteUseCase.safePrepare(SetSelectedFavouriteUseCase.SetSelectedFavouriteInput(payeeModel))
            .onStart { loadingViewModelManager.showCustom() }
            .catch { loadingViewModelManager.showDelay() }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        // The Boolean in result.data becomes the event's isSepa flag.
                        eventChannel.emit(
                            ViewEvent.GoToPayeeDetail(
                                result.data
                            )
                        )
                    }

                    is Result.Failure -> {
                        // A message is passed on only for a FavouriteError.ServiceError with a
                        // domainError; any other error gives PayeeDetailError(null).
                        val error = result.error
                        eventChannel.emit(
                            ViewEvent.PayeeDetailError(
                                (error as? FavouriteError.ServiceError)?.domainError?.message
                            )
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /** Checks the AML requirement with the service only when the feature flag is on */
    fun handleAmlRequest(amlRequest: AmlRequest) {
        if (getAmlRequirementEnabledStatus()) {
            handleAmlRequirementEnabled(amlRequest)
        } else {
            handleAmlRequirementDisabled(amlRequest)
        }
    }

    /**
     * Launches only because emitAmlRequest suspends. It reports the requirement as not needed
     * without calling the service.
     */
    private fun handleAmlRequirementDisabled(amlRequest: AmlRequest) {
        viewModelScope.launch {
            emitAmlRequest(amlRequest, false)
        }
    }

    /**
     * The error callbacks set amlStateFlow to AmlState(false) whatever the request kind, so an
     * Operative or OperativeCustom request that errors produces no AmlRequirement event. Here
     * catch follows onEach, so it also covers exceptions from emitting and swaps the footer loader
     * for showDelay.
     */
    private fun handleAmlRequirementEnabled(amlRequest: AmlRequest) {
        getIsAmlRequirementUseCase.safePrepare(
            onGenericError = {
                emitAmlNotRequired()
            },
            onUnauthorized = {
                emitAmlNotRequired()
            },
            onNetworkUnavailable = {
                emitAmlNotRequired()
            }
        )
            .onStart { loadingViewModelManager.showFooter(StringKeys.loadingTitle, StringKeys.loadingSubtitle) }
            .onEach { isRequired -> emitAmlRequest(amlRequest, isRequired) }
            .catch { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)
    }

    /**
     * General updates the observable amlStateFlow. Both operative kinds emit a one-shot
     * AmlRequirement event instead: Operative carries its own destination, and OperativeCustom
     * carries the config's internalNavigation.
     */
    private suspend fun emitAmlRequest(amlRequest: AmlRequest, isRequired: Boolean) {
        when (amlRequest) {
            is AmlRequest.General -> amlStateChannel.emit(AmlState(isRequired))
            is AmlRequest.Operative -> eventChannel.emit(
                ViewEvent.AmlRequirement(
                    isRequired,
                    amlRequest.successDestination
                )
            )

            is AmlRequest.OperativeCustom -> eventChannel.emit(
                ViewEvent.AmlRequirement(
                    isRequired,
                    sendMoneyConfig.internalNavigation
                )
            )
        }
    }

    /**
     * StateFlow conflates equal values, so if the state is already AmlState(false), this emission
     * reaches no collector.
     */
    private suspend fun emitAmlNotRequired() {
        amlStateChannel.emit(
            AmlState(
                isRequiredAml = false
            )
        )
    }

    /**
     * Both click handlers launch a coroutine because emit on events suspends until collectors
     * receive the event.
     */
    fun onClickGlobalSearchButton() {
        viewModelScope.launch {
            eventChannel.emit(ViewEvent.NavigateToGlobalSearch)
        }
    }

    fun onClickLordaTixMoreButton() {
        viewModelScope.launch {
            eventChannel.emit(ViewEvent.NavigateToLordaTixMore)
        }
    }

    /**
     * When GarvaRen is disabled the call is ignored and the state keeps its current value.
     * Otherwise the state is replaced, not merged, and stores both the mapped items and the
     * original models.
     */
    fun updateGarvaRen(transfers: List<GarvaRenModel>) {
        if (sendMoneyConfig.isGarvaRenEnabled()) {
            garvaRenStateFlow.update {
                GarvaRenState.ShowList(
                    transfers = transfers.mapToRecentTransferItem(),
                    transferList = transfers
                )
            }
        }
    }

    /**
     * Sets Loading when the feature is enabled, so a later updateGarvaRen can replace it with
     * ShowList; when disabled it falls back to BasicHome.
     */
    fun clearGarvaRen() {
        garvaRenStateFlow.update {
            if (sendMoneyConfig.isGarvaRenEnabled()) {
                GarvaRenState.Loading
            } else {
                GarvaRenState.BasicHome
            }
        }
    }

    /**
     * Reads the current value once, synchronously; nothing here observes later changes.
     */
    fun getLordaTixValue(): Int = lordaTixRepository.getLordaTix().value

    /**
     * Emits a fresh FaqsState() that equals the default, so if FAQs were already empty, collectors
     * see no change.
     */
    private fun emitEmptyFaqs() {
        viewModelScope.launch {
            faqsStateFlow.emit(FaqsState())
        }
    }

    /**
     * The empty HomeState() equals the starting value, so repeated failures notify collectors only
     * once.
     */
    private fun emitEmptyOptions() {
        viewModelScope.launch {
            homeOptionsStateFlow.emit(
                HomeState()
            )
        }
    }

    /**
     * false is passed as the default, and the flag is read anew on each call.
     */
    fun isHelpBubbleEnabled(): Boolean =
        staticAppConfig.getBoolean("enableHelpBubbleSendMoney", false)

    /**
     * Chooses where the AML result goes; emitAmlRequest switches on these three kinds.
     */
    sealed interface AmlRequest {
        data object General : AmlRequest
        data class Operative(val successDestination: InternalNavigation) : AmlRequest
        data object OperativeCustom : AmlRequest
    }

    data class AmlState(
        val isRequiredAml: Boolean = false
    )

    /** Holds the FAQ model shown on the home */
    class FaqsState(
        val faqSendMoneyModel: SendMoneyHomeProvider.FaqsItems =
            SendMoneyHomeProvider.FaqsItems(emptyList(), false)
    ) {
        /**
         * Compares by faqSendMoneyModel alone. StateFlow drops emissions equal to its current
         * value, so emitting FaqsState() twice notifies collectors once.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is FaqsState) return false

            if (faqSendMoneyModel != other.faqSendMoneyModel) return false

            return true
        }

        /**
         * Hashes only the field that equals compares, which keeps the two consistent.
         */
        override fun hashCode(): Int {
            return faqSendMoneyModel.hashCode()
        }

        override fun toString(): String {
            return "FaqsState(faqSendMoneyModel=$faqSendMoneyModel)"
        }
    }

    /** state used to lay out sendmoney favourites according to the list of favourites */
    sealed interface FavouriteState {
        /**
         * Held only until the first favourites load starts.
         */
        data object Idle : FavouriteState
        data object Loading : FavouriteState
        /**
         * Carries the mapped carousel items plus three flags taken from the domain model and the
         * config in getListFavourites.
         */
        data class ShowList(
            val favouritesSendMoneyModel: List<SendMoneyOneCarouselItem>,
            val hasFavourites: Boolean,
            val isTransferAvailable: Boolean,
            val showFavourites: Boolean
        ) : FavouriteState
    }

    sealed interface ViewEvent {
        data class AmlRequirement(
            val isRequiredAml: Boolean,
            val successDestination: InternalNavigation
        ) : ViewEvent

        /**
         * isSepa holds the Boolean returned by SetSelectedFavouriteUseCase.
         */
        data class GoToPayeeDetail(val isSepa: Boolean) : ViewEvent
        data object NavigateToLordaTixMore : ViewEvent
        data object NavigateToGlobalSearch : ViewEvent
        data class PayeeDetailError(val errorMessage: String? = null) : ViewEvent
    }

    /** To provide the data of the home options */
    class HomeState(
        val homeOptionsList: List<OptionItemDataSource> = emptyList(),
        val navigation: List<NavigationOption> = emptyList(),
    ) {
        /**
         * Both lists must match element by element. For example, two empty HomeState() instances
         * are equal, so calling emitEmptyOptions twice results in one update.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is HomeState) return false

            if (homeOptionsList != other.homeOptionsList) return false
            if (navigation != other.navigation) return false

            return true
        }

        /**
         * Folds the two hashes with multiplier 31. Each empty list hashes to 1, so an empty
         * HomeState hashes to 31*1 + 1 = 32.
         */
        override fun hashCode(): Int {
            var result = homeOptionsList.hashCode()
            result = 31 * result + navigation.hashCode()
            return result
        }

        override fun toString(): String {
            return "HomeState(" +
                "homeOptionsList=$homeOptionsList, " +
                "navigation=$navigation" +
                ")"
        }
    }

    /**
     * Snapshot of the whole screen; the combine in this class never fills amlState, which stays at
     * its default.
     */
    class HomeViewState(
        val favouriteState: FavouriteState = FavouriteState.Idle,
        val garvaRenState: GarvaRenState = GarvaRenState.BasicHome,
        val homeState: HomeState = HomeState(),
        val faqsState: FaqsState = FaqsState(),
        val amlState: AmlState = AmlState()
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is HomeViewState) return false

            if (favouriteState != other.favouriteState) return false
            if (garvaRenState != other.garvaRenState) return false
            if (homeState != other.homeState) return false
            if (faqsState != other.faqsState) return false
            if (amlState != other.amlState) return false

            return true
        }

        /**
         * Same 31-fold over all five fields in declaration order; reordering the fields changes
         * the hash but not equality.
         */
        override fun hashCode(): Int {
            var result = favouriteState.hashCode()
            result = 31 * result + garvaRenState.hashCode()
            result = 31 * result + homeState.hashCode()
            result = 31 * result + faqsState.hashCode()
            result = 31 * result + amlState.hashCode()
            return result
        }

        override fun toString(): String {
            return "HomeViewState(" +
                "favouriteState=$favouriteState, " +
                "garvaRenState=$garvaRenState, " +
                "homeState=$homeState, " +
                "faqsState=$faqsState, " +
                "amlState=$amlState" +
                ")"
        }

        /**
         * Used as state's initial value, with every section at its default.
         */
        companion object {
            val default = HomeViewState()
        }
    }

    /**
     * BasicHome is the start value and the value after clearGarvaRen when the feature is off.
     * Loading follows clearGarvaRen when it is on, and ShowList follows updateGarvaRen.
     */
    sealed interface GarvaRenState {
        data object BasicHome : GarvaRenState
        data object Loading : GarvaRenState
        data class ShowList(
            val transfers: List<RecentContacts.RecentContactItem> = emptyList(),
            val transferList: List<GarvaRenModel> = emptyList()
        ) : GarvaRenState
    }
}
