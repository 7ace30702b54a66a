/*
 * Drives an account-transaction detail screen by holding a single State in a MutableStateFlow and
 * sending one-off ViewEvents through a MutableSharedFlow that the screen collects.
 * startWithScreenType must run before the other loaders, because they read the lateinit
 * screenType. It loads the floating help offer, the transaction list, easy-pay campaigns and the
 * preference metric. Selecting a transaction clears the old detail, records the position and then
 * starts several use cases together. Analytics parameters come from combining the preference
 * metric with the alias of the current account.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import app.account.model.AccountTransactionCategoryModel
import app.account.model.AccountTransactionDetailModel
import app.account.model.AccountTransactionModel
import app.account.model.CardTransactionState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.easypay.AccountEasyPayCampaignWrapperModel
import com.calnono.one.accounts.domain.location.AccountLocation
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.accounts.domain.usecase.GetAccountTransactionOfferUseCase
import com.calnono.one.accounts.domain.usecase.SetSelectedAccountTransactionUseCase
import com.calnono.one.accounts.domain.usecase.relatedtransactiondetail.SetRelatedAccountTransactionsUseCase
import com.calnono.one.accounts.domain.usecase.relatedtransactiondetail.SetSelectedRelatedAccountTransactionUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.GetAccountEasyPayCampaignsUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.GetAccountTransactionCategoryUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.GetAccountTransactionDetailDataUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.GetAccountTransactionDetailOptionsUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.GetAccountTransactionDetailUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.GetAccountTransactionEasyPayOfferUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.PrepareAccountTransactionDetailPdfUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.PrepareAccountTransactionRepeatUseCase
import com.calnono.one.accounts.domain.usecase.transactiondetail.SearchRelatedTransactionsUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import app.config.SettingsStore
import ralnorio.LordaTixSource
import app.accounts.decorator.TransactionFormatter
import injection.config.AppScope
import app.events6.StartedEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.core.result.Result2

/**
 * Anvil adds this class to the ViewModel multibinding of AppScope, so it is provided through that
 * set rather than built by hand.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class,
)
/**
 * Implements SafeFlowUseCaseDelegate by forwarding it to safeFlowDelegate. The received
 * coreEventBus is used only in init and is not kept.
 */
class AccountTransactionDetailViewModel(
    private val detailDataUseCase: GetAccountTransactionDetailDataUseCase,
    private val setSelectedTransactionUseCase: SetSelectedAccountTransactionUseCase,
    private val detailOptionsUseCase: GetAccountTransactionDetailOptionsUseCase,
    private val transactionDetailUseCase: GetAccountTransactionDetailUseCase,
    private val transactionCategoryUseCase: GetAccountTransactionCategoryUseCase,
    private val detailPdfUseCase: PrepareAccountTransactionDetailPdfUseCase,
    private val transactionOfferUseCase: GetAccountTransactionOfferUseCase,
    private val easyPayCampaignsUseCase: GetAccountEasyPayCampaignsUseCase,
    private val easyPayOfferUseCase: GetAccountTransactionEasyPayOfferUseCase,
    private val searchRelatedUseCase: SearchRelatedTransactionsUseCase,
    private val setSelectedRelatedUseCase: SetSelectedRelatedAccountTransactionUseCase,
    private val setRelatedTransactionsUseCase: SetRelatedAccountTransactionsUseCase,
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val repeatTransactionUseCase: PrepareAccountTransactionRepeatUseCase,
    private val candidateOfferUseCase: GetCandidateOfferUseCase,
    private val cardTransactionDecorator: TransactionFormatter,
    private val userPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    private val appConfig: SettingsStore,
    private val lordaTixRepository: LordaTixSource,
    private val loadingManager: LoadingViewModelManager,
    coreEventBus: CoreEventBus,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {
    // One-shot events for the screen, emitted on selectionEvents; they are not part of State and
    // so are not replayed.
    sealed interface ViewEvent {
        data class AccountTransactionSelection(val selectedAccountTransactionPosition: Int) : ViewEvent
        data class Error(val errorMessage: String) : ViewEvent
        /**
         * By default it opens the contextual-help home, scoped to the account transaction detail
         * section id.
         */
        data class NavigateToLordaTix(
            val navigation: LordaTixNavigation = LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            val sectionData: LordaTixSectionData =
                LordaTixSectionData(
                    LordaTixSectionType.ACCOUNT_TRANSACTION_DETAIL_SECTION_ID.sectionId,
                ),
        ) : ViewEvent

        data class NavigateToSendMoney(val navigationData: NavigationData) : ViewEvent
        data object NavigateToLordaTixMore : ViewEvent
        data object NavigateToEmergency : ViewEvent
        object PdfDownloaded : ViewEvent
        data class ProcessOffer(var offerInput: OfferInput) : ViewEvent
        object RelatedTransactionsError : ViewEvent
    }

    // update is false when the list comes from the initial load and true when
    // updateTransactionsListState rewrites it.
    data class TransactionsData(
        val accountTransactionModelList: List<AccountTransactionModel> = emptyList(),
        val selectedPosition: Int = 0,
        val update: Boolean = false,
    )

    // Reset to its default (null detail, no error) at the start of every selectAccountTransaction.
    data class TransactionsDetailData(
        val accountTransactionDetail: AccountTransactionDetailModel? = null,
        val showError: Boolean = false,
    )

    data class MerchantData(
        val purchaseMapModel: PurchaseMapModel? = null,
        val showError: Boolean = false,
    )

    data class State(
        val transactionData: TransactionsData = TransactionsData(),
        val merchantData: MerchantData = MerchantData(),
        val options: List<NavigationOption>? = null,
        val campaigns: AccountEasyPayCampaignWrapperModel? = null,
        val floatingButtonOffer: Offer? = null,
        val easyPayOffer: Offer? = null,
        val transactionOffer: Offer? = null,
        val relatedTransactions: List<AccountTransactionModel>? = null,
        val transactionsDetailData: TransactionsDetailData = TransactionsDetailData(),
        val category: AccountTransactionCategoryModel? = null,
    )

    // Null until the first load or selection sets it. initTransactionDetail and
    // selectAccountTransaction overwrite it, and applyCardTransactionState does nothing while it
    // is null.
    private var selectedPosition: Int? = null
    // Set through setScreenType; reading it before then throws
    // UninitializedPropertyAccessException, which covers most public methods here.
    private lateinit var screenType: AccountTransactionScreenType

    private val detailState = MutableStateFlow(State())
    private val detailStateFlow = detailState.asStateFlow()

    // Starts as TransactionDetailSettings and becomes TransactionDetailDefaults when
    // startWithScreenType runs.
    private val screenState = MutableStateFlow<Any>(TransactionDetailSettings)
    private val screenStateFlow = screenState.asStateFlow()

    // No replay and no extra buffer: with no collector attached an emitted event is dropped, and
    // otherwise emit suspends until collectors take it.
    private val selectionEvents = MutableSharedFlow<ViewEvent>()
    private val selectionEventsFlow = selectionEvents.asSharedFlow()

    private val gpTypeState = MutableStateFlow<String?>(null)
    private val accountAliasState = MutableStateFlow<String?>(null)
    // combine emits once both inputs have a value, and as StateFlows they always do, so the first
    // value is (null, null). Later values follow every change, for example (metric, "") after a
    // null alias. This is a cold flow, so each collector runs its own combine.
    private val analyticsParamsState =
        combine(gpTypeState, accountAliasState) { pgType, accountAlias ->
            AnalyticsParamsState(pgType, accountAlias)
        }

    // On every StartedEvent it calls startWithScreenType with the stored screen type; the
    // isInitialized guard there stops any second start.
    init {
        coreEventBus.sharedEventFlow
            .filterIsInstance<StartedEvent>()
            .onEach {
                startWithScreenType(screenType)
            }.launchIn(viewModelScope)
    }

    // Runs the transaction-list flow and the campaign flow at the same time in viewModelScope;
    // neither one waits for the other.
    private fun initTransactionDetail() {
        merge(
            detailDataUseCase.safePrepare(GetAccountTransactionDetailDataUseCase.Input(screenType))
                .onEach {
                    // A null position from the use case falls back to 0 in both the state and the
                    // event below.
                    selectedPosition = it.selectedPosition
                    detailState.update { state ->
                        state.copy(
                            transactionData =
                                TransactionsData(
                                    accountTransactionModelList = it.accountTransactions,
                                    selectedPosition = selectedPosition ?: 0,
                                    update = false,
                                ),
                        )
                    }
                    // Emitted after the state update, so a collector reacting to the selection
                    // already sees the new list.
                    selectionEvents.emit(
                        ViewEvent.AccountTransactionSelection(
                            selectedAccountTransactionPosition = selectedPosition ?: 0,
                        ),
                    )
                    // Assumes a non-empty list, since an empty one throws
                    // IndexOutOfBoundsException here. The first transaction's alias feeds
                    // analytics, and a null alias becomes "".
                    accountAliasState.value = it.accountTransactions[0].accountModel.alias ?: ""
                },
            easyPayCampaignsUseCase.safePrepare()
                .onEach {
                    // Stored campaigns are read later by selectAccountTransaction for the easy-pay
                    // offer input, so a selection made before this arrives passes null.
                    detailState.update { state -> state.copy(campaigns = it) }
                },
        ).launchIn(viewModelScope)
    }

    // The offer is stored only when it has a non-null banner url; otherwise the earlier
    // floatingButtonOffer is kept.
    private fun loadHelpFloatingButton() {
        candidateOfferUseCase.safePrepare(AccountLocation.TRANSACTION.FLOATING_BANNER_ACCOUNTS_TRANSACTION_DETAIL).onEach { offer ->
            offer?.banner?.url?.let {
                detailState.update { detailState.value.copy(floatingButtonOffer = offer) }
            }
        }.launchIn(viewModelScope)
    }

    // Copies only the item at selectedPosition with the new card state. For example, with position
    // 2 in a list of 4, only index 2 changes and the rest are reused as they are.
    private fun applyCardTransactionState(cardTransactionState: CardTransactionState) {
        val transactions =
            detailState.value.transactionData.accountTransactionModelList
                .mapIndexed { index, accountTransactionModel ->
                    if (index == selectedPosition) {
                        accountTransactionModel.copy(cardTransactionState = cardTransactionState)
                    } else {
                        accountTransactionModel
                    }
                }
        // Writes only when a position exists, and the resulting state carries update = true.
        selectedPosition?.let { position ->
            updateTransactionsListState(
                transactions = transactions,
                selectedPosition = position,
            )
        }
    }

    // Replaces the whole TransactionsData and marks it update = true, which tells it apart from
    // the initial load.
    private fun updateTransactionsListState(
        transactions: List<AccountTransactionModel>,
        selectedPosition: Int,
    ) {
        detailState.update {
            detailState.value.copy(
                transactionData =
                    TransactionsData(
                        accountTransactionModelList = transactions,
                        selectedPosition = selectedPosition,
                        update = true,
                    ),
            )
        }
    }

    // Reads a remote-config style flag and defaults to false when it is not set.
    fun isHelpBubbleEnabled(): Boolean = appConfig.getBoolean("enableHelpBubbleAccountTransactionDetails", false)

    // Success stores the category and Failure clears it to null, so a failed reload does not leave
    // the previous transaction's category showing. Any other result leaves it unchanged.
    fun loadAccountTransactionCategory(accountTransaction: Identifiable) {
        transactionCategoryUseCase
            .safePrepare(GetAccountTransactionCategoryUseCase.Input(screenType, accountTransaction))
            .onEach { result ->
                if (result is Result2.Success) {
                    detailState.update { detailState.value.copy(category = result.data) }
                }
                if (result is Result2.Failure) {
                    detailState.update { detailState.value.copy(category = null) }
                }
            }.launchIn(viewModelScope)
    }

    // Runs once only. If setScreenType was called earlier, this returns at once and nothing is
    // loaded. The screen type must be set before initTransactionDetail because that reads it.
    fun startWithScreenType(accountTransactionScreenType: AccountTransactionScreenType) {
        if (::screenType.isInitialized) return

        screenState.value = TransactionDetailDefaults
        loadHelpFloatingButton()
        setScreenType(accountTransactionScreenType)
        initTransactionDetail()
        getGpType()
    }

    // The emit call suspends, so it is launched in viewModelScope rather than called directly.
    fun onClickEmergencyButton() {
        viewModelScope.launch {
            selectionEvents.emit(ViewEvent.NavigateToEmergency)
        }
    }

    fun onClickMoreButton() {
        viewModelScope.launch {
            selectionEvents.emit(ViewEvent.NavigateToLordaTixMore)
        }
    }

    // Success turns the prepared NavigationData into a send-money navigation, and Failure turns
    // into an Error event carrying the error message.
    fun repeatTransaction() {
        repeatTransactionUseCase
            .safePrepare(Unit)
            .onEach { result ->
                if (result is Result2.Success) {
                    selectionEvents.emit(ViewEvent.NavigateToSendMoney(result.data))
                }
                if (result is Result2.Failure) {
                    selectionEvents.emit(ViewEvent.Error(result.error.message))
                }
            }.launchIn(viewModelScope)
    }

    // Each call starts new collections without cancelling those from earlier selections, so
    // results from several selections can overlap.
    fun selectAccountTransaction(
        accountTransaction: AccountTransactionModel,
        selectedAccountPosition: Int,
        location: GartaZaLocation,
    ) {
        // Clears the previous transaction's detail before anything loads, so stale detail is not
        // shown for the new selection.
        detailState.update { detailState.value.copy(transactionsDetailData = TransactionsDetailData()) }
        selectedPosition = selectedAccountPosition

        setSelectedTransactionUseCase
            .safePrepare(SetSelectedAccountTransactionUseCase.Input(screenType, accountTransaction))
            .onEach {
                // Runs for each emission of the set-selected flow, so the alias tracks the account
                // of the chosen transaction.
                accountAliasState.value = accountTransaction.accountModel.alias ?: ""

                // These five flows run at the same time, and a new merged collection starts for
                // every emission of the outer flow. The easy-pay input reads campaigns at this
                // moment.
                merge(
                    detailOptionsUseCase
                        .safePrepare(GetAccountTransactionDetailOptionsUseCase.Input(screenType))
                        .onEach {
                        },
                    transactionOfferUseCase
                        .safePrepare(GetAccountTransactionOfferUseCase.Input(screenType, null, location))
                        .onEach {
                        },
                    easyPayOfferUseCase
                        .safePrepare(
                            GetAccountTransactionEasyPayOfferUseCase.Input(
                                screenType,
                                detailState.value.campaigns,
                            ),
                        ).onEach {
                        },
                    transactionDetailUseCase
                        .safePrepare(
                            GetAccountTransactionDetailUseCase.Input(
                                screenType = screenType,
                                accountTransaction = accountTransaction,
                            ),
                        ).onStart {
                        }.onEach {
                        },
                    searchRelatedUseCase.safePrepare(screenType).onEach {
                    },
                ).launchIn(viewModelScope)
            }.launchIn(viewModelScope)
    }

    // Stores the related list and the selected item at the same time. An exception in either flow
    // ends the merged collection and emits RelatedTransactionsError once.
    fun setSelectedRelatedTransaction(
        relatedTransactionsList: List<Identifiable>,
        selectedRelatedTransaction: Identifiable,
    ) {
        merge(
            setRelatedTransactionsUseCase.safePrepare(relatedTransactionsList),
            setSelectedRelatedUseCase.safePrepare(selectedRelatedTransaction),
        ).catch {
            selectionEvents.emit(ViewEvent.RelatedTransactionsError)
        }.launchIn(viewModelScope)
    }

    // Overwrites the type with no guard, but calling it before startWithScreenType makes that
    // method skip its loading.
    fun setScreenType(type: AccountTransactionScreenType) {
        screenType = type
    }

    // The custom loader is shown when collection starts. showDelay runs only from catch, that is,
    // when the flow throws, while Success and Failure results only emit events.
    fun getAccountTransactionPDF() {
        detailPdfUseCase
            .safePrepare(PrepareAccountTransactionDetailPdfUseCase.PdfInput(screenType))
            .onStart { loadingManager.showCustom() }
            .onEach { result ->
                if (result is Result2.Success) {
                    selectionEvents.emit(ViewEvent.PdfDownloaded)
                }
                if (result is Result2.Failure) {
                    selectionEvents.emit(ViewEvent.Error(result.error.message))
                }
            }.catch { loadingManager.showDelay() }
            .launchIn(viewModelScope)
    }

    // Returns the cold combined flow, so every caller that collects it gets its own subscription.
    fun getAnalyticsParamsState() = analyticsParamsState

    fun getDetailStateFlow() = detailStateFlow

    // Can be null before the first load or selection.
    fun getSelectedPosition() = selectedPosition

    fun getScreenType() = screenType

    fun getSelectionEventsFlow() = selectionEventsFlow

    // Takes a snapshot of the current code value at call time and does not keep observing it.
    fun getLordaTixCode() = lordaTixRepository.lordaTixCode().value

    // Stores the domain metric from global user preferences, or "" when the prefs, domain or
    // metric is null, and updates on every preference emission.
    private fun getGpType() {
        userPrefsFlowUseCase
            .safePrepare()
            .onEach { prefs ->
                val metric = prefs?.getDomain()?.metric.orEmpty()
                gpTypeState.value = metric
            }.launchIn(viewModelScope)
    }

    // pgType holds the value taken from gpTypeState, and accountAlias holds the alias from
    // accountAliasState.
    data class AnalyticsParamsState(val pgType: String?, val accountAlias: String?)
}
