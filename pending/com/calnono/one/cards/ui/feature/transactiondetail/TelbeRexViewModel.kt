/*
 * Drives a card transaction detail screen. It loads the transaction list with the selected
 * transaction, then for a chosen transaction it loads the detail combined with card filters, an
 * offer, related transactions, a purchase map and easy-pay fractioning state and options. Control
 * starts in init, where getCardTransactionsDetails fills the list state and passes the selected
 * transaction to showTransactionDetail, which reaches getTelbeRex and onTelbeRexReceived. Each
 * result lands in its own StateFlow for the UI, and one-off events go through a SharedFlow. The
 * fields selectedTransaction, relatedTransactions and detailJob carry state between these calls,
 * and the easy-pay checks return early until the list state holds a list.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.model.CardModel
import com.calnono.one.cards.common.location.CardLocation
import com.calnono.one.cards.domain.easyPay.EasyPayCardMode
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.domain.model.operative.easyPay.EasyPayTransactionState
import com.calnono.one.cards.domain.type.DalveNexType
import com.calnono.one.cards.domain.usecase.GetCardPdfTransactionUseCase
import com.calnono.one.cards.domain.usecase.filter.GetCardFilterUseCase
import com.calnono.one.cards.domain.usecase.gartaza.GetCardTransactionGartaZaUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreFeeTransactionDataUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreDorreMexUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreSelectedIxraRioTransactionUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.GetTelbeRexUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.GetCardTransactionsDetailsDataUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.GetEasyPayOptionsWrapperUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.IsCardTransactionFractionableUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.LoadTelbeRexUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.SearchRelatedTransactionsUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.SelectAmortizationEasyPayUseCase
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.domain.model.easypay.EasyPayOptionsModel
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import config.CardSettingsFilters
import ralnorio.LordaTixSource
import easypay.model.EasyPayError
import app.events6.StartedEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging4.Logger2
import card.model2.TelbeRexModel
import card.model2.CardTransactionModel
import model.CategoryState
import app.core.result.Result2
import injection.config.AppScope
import app.config.SettingsStore

/**
 * Anvil contributes this class to the ViewModel multibinding of AppScope. Members of
 * SafeFlowUseCaseDelegate are forwarded to the injected safeFlowUseCaseDelegate.
 */
@SuppressWarnings("LongParameterList")
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class TelbeRexViewModel(
    private val getCardTransactionsDetailsUseCase: GetCardTransactionsDetailsDataUseCase,
    private val getTelbeRexUseCase: GetTelbeRexUseCase,
    private val storeDorreMexUseCase: StoreDorreMexUseCase,
    private val storeSelectedIxraRioTransactionUseCase: StoreSelectedIxraRioTransactionUseCase,
    private val getCardPdfTransactionUseCase: GetCardPdfTransactionUseCase,
    private val isCardTransactionFractionableUseCase: IsCardTransactionFractionableUseCase,
    private val getEasyPayOptionsWrapperUseCase: GetEasyPayOptionsWrapperUseCase,
    private val selectAmortizationEasyPayUseCase: SelectAmortizationEasyPayUseCase,
    private val gartaZaUseCase: GetCardTransactionGartaZaUseCase,
    private val loadTelbeRexUseCase: LoadTelbeRexUseCase,
    private val storeFeeTransactionDataUseCase: StoreFeeTransactionDataUseCase,
    private val searchRelatedTransactionsUseCase: SearchRelatedTransactionsUseCase,
    coreEventBus: CoreEventBus,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getCandidateOfferUseCase: GetCandidateOfferUseCase,
    private val cardsConfig: CardSettingsFilters,
    private val lordaTixRepository: LordaTixSource,
    private val staticAppConfig: SettingsStore,
    private val getCardFilterUseCase: GetCardFilterUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // Set from each list load and after storeSelectedTransaction's flow emits.
    // setFeeCardTransaction reads its card id, and selectAmortization reads its id.
    private var selectedTransaction: CardTransactionModel? = null

    // The inner list is mutable and updateTransactionDetail replaces items in place, so this
    // StateFlow does not emit on such edits. The UI learns of them through
    // ViewEvent.UpdateAsyncData instead.
    private val mutableTransactionList = MutableStateFlow(TransactionListState())
    private val transactionList: StateFlow<TransactionListState> = mutableTransactionList.asStateFlow()

    // Cleared to a null offer at the start of every getCardTransactionGartaZa request.
    private val mutableGartaZa = MutableStateFlow(GartaZaState(null))
    private val gartaZaFlow: StateFlow<GartaZaState> = mutableGartaZa.asStateFlow()

    // Starts DISABLED. Each list load replaces the whole state with the new mode and empty maps,
    // and updateTransactionWithEasyPay copies it forward.
    private val mutableEasyPayState = MutableStateFlow(EasyPayState(easyPayMode = EasyPayCardMode.DISABLED))
    private val easyPayStateFlow: StateFlow<EasyPayState> = mutableEasyPayState.asStateFlow()

    private val mutableDetailState = MutableStateFlow<DetailViewState>(DetailViewState.Idle)
    private val detailStateFlow: StateFlow<DetailViewState> = mutableDetailState.asStateFlow()

    // Holds either the navigation options of a loaded detail or relatedTransactions when a pending
    // transaction is shown. It is cleared when a detail load starts.
    private val mutablePendingDetails = MutableStateFlow<List<NavigationOption>>(listOf())
    private val pendingDetailsFlow: StateFlow<List<NavigationOption>> = mutablePendingDetails.asStateFlow()

    // Reset to a null model when a detail load starts and filled from the detail output's purchase
    // map.
    private val mutablePurchaseMap = MutableStateFlow(PurchaseMapState(null))
    private val purchaseMapFlow: StateFlow<PurchaseMapState> = mutablePurchaseMap.asStateFlow()

    // Related transactions of the shown detail, or EmptyRelatedTransactions while none are loaded
    private val mutableEmptyState = MutableStateFlow<Any>(EmptyRelatedTransactions)
    private val emptyStateFlow: StateFlow<Any> = mutableEmptyState.asStateFlow()

    // No replay and no buffer: an event emitted while nothing collects is dropped, and with
    // collectors emit suspends until they take it.
    private val eventChannel = MutableSharedFlow<ViewEvent>()
    private val eventFlow: SharedFlow<ViewEvent> = eventChannel.asSharedFlow()

    // Despite the public name below, this carries the floating button state, not ViewEvents. Only
    // loadHelpFloatingButton writes it, and only to Visible, so once shown it stays shown.
    private val mutableFloatingButton =
        MutableStateFlow<FloatingButtonState>(FloatingButtonState.Hidden)
    val eventChannelFlow: Flow<FloatingButtonState> = mutableFloatingButton.asStateFlow()

    // Navigation options taken from the last list load. getPendingDetail publishes them when a
    // pending transaction is shown.
    private var relatedTransactions = listOf<NavigationOption>()
    // Starts as a plain Job so the first cancel in getTelbeRex has something to cancel. Afterwards
    // it always holds the latest detail collection.
    private var detailJob: Job = Job()

    class PurchaseMapState(val purchaseMapModel: PurchaseMapModel? = null)

    // A null list means the list has not loaded yet. isCardTransactionFractionable relies on this
    // to do nothing before the first load.
    class TransactionListState(val transactionList: MutableList<TelbeRexModel>? = null)

    // Both maps are keyed by transaction id. States record whether a transaction is fractionated,
    // and options hold its easy-pay choices once fetched.
    class EasyPayState(
        val easyPayMode: EasyPayCardMode,
        val easyPayStates: Map<String, EasyPayTransactionState> = emptyMap(),
        val easyPayOptions: Map<String, List<EasyPayOptionsModel>> = emptyMap()
    )

    class GartaZaState(val offer: Offer? = null)

    // One-off events sent through eventChannel. emitEvent intercepts NavigateToFeeTransaction
    // before it is emitted.
    sealed interface ViewEvent {

        data class Loading(val loading: Boolean) : ViewEvent

        // By default this opens the contextual help home with the card transaction detail section
        // id.
        data class NavigateToLordaTix(
            val navigation: LordaTixNavigation = LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            val sectionData: LordaTixSectionData = LordaTixSectionData(
                LordaTixSectionType.CARD_TRANSACTION_DETAIL_SECTION_ID.sectionId
            )
        ) : ViewEvent

        data object NavigateToLordaTixMore : ViewEvent

        data object SelectAmortization : ViewEvent

        data object OnLoadPDF : ViewEvent

        data object ViewExchangeRate : ViewEvent

        data object ViewNonSterlingCashFee : ViewEvent

        data object ViewNonSterlingTransactionFee : ViewEvent

        data class NavigateToFeeTransaction(val id: String) : ViewEvent

        data object EditCategory : ViewEvent

        data object NavigateToEmergency : ViewEvent

        // The position is the index in the transaction list of the item that
        // updateTransactionDetail replaced.
        data class UpdateAsyncData(val position: Int) : ViewEvent

        data class GlobalError(val error: GlobalErrorType) : ViewEvent

        data class ProcessOffer(val offerInput: OfferInput) : ViewEvent

        data class ShowBottomSheet(val title: Int, val description: Int) : ViewEvent

    }

    // Details carries an action callback that feeds UI events back into emitEvent.
    sealed interface DetailViewState {

        data object Idle : DetailViewState

        data class Details(
            val detail: TelbeRexModel,
            val filters: BraveTecModel?,
            val action: (ViewEvent) -> Unit
        ) : DetailViewState

        data object Loading : DetailViewState

        data object Error : DetailViewState
    }

    sealed interface FloatingButtonState {
        data object Hidden : FloatingButtonState
        data class Visible(val offer: Offer) : FloatingButtonState
    }

    // Each StartedEvent on the core event bus reloads the list, and each reload launches a new
    // collection in viewModelScope. The list is also loaded once right away, along with the
    // floating offer button.
    init {
        coreEventBus.sharedEventFlow
            .filterIsInstance<StartedEvent>()
            .onEach { getCardTransactionsDetails() }
            .launchIn(viewModelScope)
        getCardTransactionsDetails()
        loadHelpFloatingButton()
    }

    // Each result replaces the related options, the selected transaction, the list and the
    // easy-pay mode, then shows the selected transaction if there is one. Because the list state
    // is set before the easy-pay check, isCardTransactionFractionable passes its null-list guard
    // here.
    private fun getCardTransactionsDetails() = getCardTransactionsDetailsUseCase.safePrepare(
    ).onEach { result ->
        relatedTransactions = result.getNavigationData()?.getOptions().orEmpty()
        selectedTransaction = result.getSelectedTransaction()
        // Each card transaction is mapped to a detail model, passing the date filter setting from
        // the card settings.
        mutableTransactionList.value = TransactionListState(
            transactionList = result.getTransactions()
                .map { it.toTransactionDetail(cardsConfig.isDateFilterEnabled()) }
                .toMutableList()
        )
        // Building a new EasyPayState drops the states and options cached for earlier
        // transactions.
        mutableEasyPayState.value = EasyPayState(easyPayMode = result.getEasyPayMode())
        result.getSelectedTransaction()?.let { fristTransactionDetail ->
            showTransactionDetail(fristTransactionDetail)
            // For example, mode BUTTONS with a fundable transaction asks the service whether it
            // can be fractioned. In any other mode, a transaction already flagged isFractionated
            // is marked FRACTIONATED directly.
            if (result.getEasyPayMode() == EasyPayCardMode.BUTTONS && fristTransactionDetail.isFundable()) {
                isCardTransactionFractionable(fristTransactionDetail.getId())
            } else if (fristTransactionDetail.isFractionated) {
                updateTransactionWithEasyPay(
                    fristTransactionDetail.getId(),
                    null,
                    EasyPayTransactionState.FRACTIONATED
                )
            }
        }
    }.launchIn(viewModelScope)

    // Runs only in BUTTONS mode and only when no options are cached for this id. The use case
    // takes no input, and a successful result is stored under the given transaction id. Failures
    // leave the options unset, so a later call tries again.
    private fun getEasyPayOptionsWrapper(transactionId: String) {
        if (mutableEasyPayState.value.easyPayMode != EasyPayCardMode.BUTTONS) return
        if (!mutableEasyPayState.value.easyPayOptions.containsKey(transactionId)) {
            Logger2.log("getEasyPayOptionsWrapper", "In")
            getEasyPayOptionsWrapperUseCase.safePrepare()
                .onEach { payOptionsResult ->
                    if (payOptionsResult is Result2.Success) {
                        Logger2.log("getEasyPayOptionsWrapper", "Success")
                        updateTransactionWithEasyPay(transactionId, payOptionsResult.data, null)
                    }
                }.launchIn(viewModelScope)
        }
    }

    // Each response replaces EmptyRelatedTransactions, which getTelbeRex set when the detail load
    // started, with RelatedTransactionsData.
    private fun getRelatedTransactions(telbeRexModel: TelbeRexModel) {
        searchRelatedTransactionsUseCase.safePrepare(
            SearchRelatedTransactionsUseCase.Input(
                telbeRexModel.getCard(),
                telbeRexModel.id
            )
        )
            .onEach { response ->
                mutableEmptyState.value = RelatedTransactionsData(response)
            }
            .launchIn(viewModelScope)
    }

    // The outcome is mapped to a state. Success marks NOT_FRACTIONATED and then fetches options. A
    // TransactionAlreadyFractionated failure marks FRACTIONATED. Any other failure, or a generic
    // error reported through onGenericError, marks NOT_FRACTIONATED. The check is skipped if
    // options are already cached for the id.
    private fun isCardTransactionFractionable(transactionId: String) {
        if (transactionList.value.transactionList == null) return
        if (!mutableEasyPayState.value.easyPayOptions.containsKey(transactionId)) {
            Logger2.log("setUpEasyPay", "In")
            isCardTransactionFractionableUseCase.safePrepare(
                onGenericError = {
                    updateTransactionWithEasyPay(
                        transactionId,
                        null,
                        EasyPayTransactionState.NOT_FRACTIONATED
                    )
                }
            )
                .onEach { detailResult ->
                    if (detailResult is Result2.Success) {
                        Logger2.log("setUpEasyPay", "Success")
                        updateTransactionWithEasyPay(
                            transactionId,
                            null,
                            EasyPayTransactionState.NOT_FRACTIONATED
                        )
                        getEasyPayOptionsWrapper(transactionId)
                    }
                    if (detailResult is Result2.Failure) {
                        when (detailResult.error) {
                            is EasyPayError.TransactionAlreadyFractionated -> updateTransactionWithEasyPay(
                                transactionId,
                                null,
                                EasyPayTransactionState.FRACTIONATED
                            )
                            else -> updateTransactionWithEasyPay(
                                transactionId,
                                null,
                                EasyPayTransactionState.NOT_FRACTIONATED
                            )
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }

    // The button turns Visible only when the offer, its banner and the banner url are all
    // non-null. Otherwise the state is left as it was.
    private fun loadHelpFloatingButton() {
        getCandidateOfferUseCase.safePrepare(
            CardLocation.CardTransaction.FLOATING_BANNER_CARDS_TRANSACTION_DETAIL
        ).onEach { offer ->
            if (offer != null) {
                val banner = offer.banner
                if (banner != null && banner.url != null) {
                    mutableFloatingButton.value = FloatingButtonState.Visible(offer)
                }
            }
        }.launchIn(viewModelScope)
    }

    // Replaces the listed item with the same id, but only if it is found and not equal to the new
    // model. For example, with ids a, b, c and a changed b, index 1 is replaced and
    // UpdateAsyncData(1) is emitted. A null, empty or non-matching list changes nothing.
    private fun updateTransactionDetail(detailModel: TelbeRexModel) {
        mutableTransactionList.value.transactionList?.let { transactionDetailModels ->
            if (transactionDetailModels.isEmpty()) return@let
            val transactionIndex = transactionDetailModels.indexOfFirst {
                it.id == detailModel.id
            }
            if (transactionIndex != -1 && transactionDetailModels[transactionIndex] != detailModel) {
                transactionDetailModels[transactionIndex] = detailModel
                emitEvent(ViewEvent.UpdateAsyncData(transactionIndex))
            }
        }
    }

    // Writes into copies of both maps inside an atomic update and keeps the mode. Only non-null
    // arguments are written: passing state FRACTIONATED with null options sets that id's state and
    // keeps any cached options.
    private fun updateTransactionWithEasyPay(
        id: String,
        options: List<EasyPayOptionsModel>? = null,
        state: EasyPayTransactionState? = null
    ) {
        viewModelScope.launch {
            mutableEasyPayState.update { easyPayState ->
                EasyPayState(
                    easyPayMode = easyPayState.easyPayMode,
                    easyPayStates = easyPayState.easyPayStates.toMutableMap().also {
                        state?.let { state -> it[id] = state }
                    },
                    easyPayOptions = easyPayState.easyPayOptions.toMutableMap().also {
                        options?.let { options -> it[id] = options }
                    }
                )
            }
        }
    }

    fun getTransactionListState(): StateFlow<TransactionListState> = transactionList

    fun getSelectedTransaction(): CardTransactionModel? = selectedTransaction

    fun getDetailState(): StateFlow<DetailViewState> = detailStateFlow

    // Pending transactions get no detail request: only relatedTransactions are published as
    // pending details, and the detail state is left untouched. Other transactions optionally look
    // up an offer for the detail location, then load the detail.
    fun showTransactionDetail(cardTransactionModel: CardTransactionModel, loadZenveVel: Boolean = true) {
        if (!cardTransactionModel.isPendingTransaction) {
            if (loadZenveVel) {
                getCardTransactionGartaZa(cardTransactionModel, CardLocation.CardTransaction.TRANSACTION_DETAIL)
            }
            getTelbeRex(cardTransactionModel)
        } else getPendingDetail()
    }

    // Cancelling the previous job stops an earlier transaction's results from overwriting this
    // one. combine waits until both the detail and the filters have emitted once, then emits again
    // whenever either changes. onStart resets the detail, pending, purchase map and related states
    // before anything is collected.
    fun getTelbeRex(transaction: CardTransactionModel) {
        detailJob.cancel()
        detailJob = combine(
            getTelbeRexUseCase.safePrepare(transaction),
            getCardFilterUseCase.safePrepare()
        ) { detail, filters -> Pair(detail, filters) }
            .onStart {
                mutableDetailState.value = DetailViewState.Loading
                mutablePendingDetails.value = listOf()
                mutablePurchaseMap.value = PurchaseMapState(null)
                mutableEmptyState.value = EmptyRelatedTransactions
            }
            .onEach {
                // The requested id is passed on so the purchase-map fallback in onTelbeRexReceived
                // can find the listed item.
                onTelbeRexReceived(it.first, it.second, transaction.id)
            }
            .launchIn(viewModelScope)
    }

    // Loading turns on at start and off in onCompletion, which runs on success, failure or
    // cancellation. In between, success emits OnLoadPDF and failure emits a generic global error.
    fun getCardTransactionPdf(identifiable: Identifiable) = getCardPdfTransactionUseCase.safePrepare(
        GetCardPdfTransactionUseCase.Input(identifiable.id)
    ).onStart {
        emitEvent(ViewEvent.Loading(true))
    }.onEach { output ->
        if (output is Result2.Success) {
            eventChannel.emit(ViewEvent.OnLoadPDF)
        }
        if (output is Result2.Failure) {
            emitEvent(ViewEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
        }
    }.onCompletion {
        emitEvent(ViewEvent.Loading(false))
    }.launchIn(viewModelScope)

    // The card id comes from selectedTransaction, or an empty string when none is set. On success
    // the fee transaction data is stored, and navigation is emitted when that store flow
    // completes, however it ends.
    fun setFeeCardTransaction(id: String) {
        loadTelbeRexUseCase.safePrepare(
            LoadTelbeRexUseCase.Input(selectedTransaction?.getCardModel()?.getId().orEmpty(), id)
        ).onStart {
            emitEvent(ViewEvent.Loading(true))
        }.onEach { result ->
            if (result is Result2.Success) {
                storeFeeTransactionDataUseCase.safePrepare(
                    StoreFeeTransactionDataUseCase.StoreFeeTransactionInput(
                        DalveNexType.FEE_TRANSACTION,
                        CustomIdentifiable(id)
                    )
                ).onCompletion {
                    // This is emitted straight into eventChannel. Routing it through emitEvent
                    // would call setFeeCardTransaction again.
                    eventChannel.emit(ViewEvent.NavigateToFeeTransaction(id))
                }.launchIn(viewModelScope)
            }
            if (result is Result2.Failure) {
                emitEvent(ViewEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
            }
        }.onCompletion {
            emitEvent(ViewEvent.Loading(false))
        }.launchIn(viewModelScope)
    }

    fun getGartaZa(): StateFlow<GartaZaState> = gartaZaFlow

    fun getPendingDetails(): StateFlow<List<NavigationOption>> = pendingDetailsFlow

    fun getEasyPayState(): StateFlow<EasyPayState> = easyPayStateFlow

    fun getPurchaseMap(): StateFlow<PurchaseMapState> = purchaseMapFlow

    fun getEventFlow(): SharedFlow<ViewEvent> = eventFlow

    // selectedTransaction changes only when the store flow emits, so a flow that emits nothing
    // leaves it as it was.
    fun storeSelectedTransaction(transactionDetailModel: CardTransactionModel) =
        storeDorreMexUseCase.safePrepare(
            transactionDetailModel
        ).onEach {
            selectedTransaction = transactionDetailModel
        }.launchIn(viewModelScope)

    fun storeSelectedIxraRio(card: CardModel) = storeSelectedIxraRioTransactionUseCase.safePrepare(
        card
    ).launchIn(viewModelScope)

    fun getHelpSectionId(): Int =
        lordaTixRepository.getHelpSection().value

    // Reads a boolean flag from the app settings store, defaulting to false when it is not set.
    fun isHelpBubbleEnabled(): Boolean =
        staticAppConfig.getBoolean("enableHelpBubbleCardTransactionDetails", false)

    // NavigateToFeeTransaction first loads and stores the fee transaction, and
    // setFeeCardTransaction emits the navigation itself. Every other event is emitted in a new
    // coroutine, so callers need not suspend.
    fun emitEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.NavigateToFeeTransaction -> setFeeCardTransaction(event.id)
            else -> viewModelScope.launch { eventChannel.emit(event) }
        }
    }

    // A present detail model updates the list item, becomes the Details state and starts the
    // related-transactions search. A missing one sets Error. Unlike the list load, the fundability
    // check here does not depend on the easy-pay mode, though fetching options still does.
    private fun onTelbeRexReceived(
        output: GetTelbeRexUseCase.DetailOutput,
        filters: BraveTecModel?,
        id: String
    ) {
        mutablePendingDetails.value = output.getNavigationOptions()
        output.getTransactionDetailModel()?.let { transaction ->
            updateTransactionDetail(transaction)
            mutableDetailState.value = DetailViewState.Details(
                detail = transaction,
                filters = filters
            ) { event ->
                emitEvent(event)
            }
            getRelatedTransactions(transaction)
        } ?: run {
            mutableDetailState.value = DetailViewState.Error
        }
        // A fundable transaction is checked with the service. Otherwise one already reported
        // fractionated is marked FRACTIONATED without a request.
        if (output.getSelectedTransactionModel().isFundable()) {
            isCardTransactionFractionable(output.getSelectedTransactionModel().getId())
        } else if (output.getSelectedTransactionModel().isFractionated()) {
            updateTransactionWithEasyPay(
                output.getSelectedTransactionModel().getId(),
                null,
                EasyPayTransactionState.FRACTIONATED
            )
        }
        output.getPurchaseMapModel()?.let { purchaseMapModel ->
            mutablePurchaseMap.value = PurchaseMapState(purchaseMapModel)
            // Without a loaded detail, the listed transaction still gets the purchase map category
            if (output.getTransactionDetailModel() == null) {
                // The copy differs only in its Loaded category, so updateTransactionDetail sees a
                // change and replaces the item if it was unchanged before.
                transactionList.value.transactionList
                    ?.firstOrNull { it.id == id }
                    ?.let { listedTransaction ->
                        updateTransactionDetail(
                            listedTransaction.copy(category = CategoryState.Loaded(purchaseMapModel.category))
                        )
                    }
            }
        }
    }

    // Publishes the options captured by the last list load, not options from a detail request.
    fun getPendingDetail() {
        viewModelScope.launch {
            mutablePendingDetails.value = relatedTransactions
        }
    }

    fun onClickEmergencyButton() {
        viewModelScope.launch {
            eventChannel.emit(ViewEvent.NavigateToEmergency)
        }
    }

    // The request is built from the description, amount, card type, alias and, if an operation
    // date exists, its index location, which may be null. The offer is cleared on start, and only
    // non-null results set a new offer, so a null result leaves it cleared.
    fun getCardTransactionGartaZa(detail: CardTransactionModel, location: GartaZaLocation) {
        val gartaZaTransaction = GetCardTransactionGartaZaUseCase.GartaZaTransactionRequest(
            detail.description,
            detail.amount.value,
            detail.getCardModel().getCardType(),
            detail.getCardModel().getAlias(),
            detail.getOperationDate()?.getIndexLocation()
        )
        gartaZaUseCase.safePrepare(
            GetCardTransactionGartaZaUseCase.GartaZaInput(gartaZaTransaction, location)
        ).onStart {
            mutableGartaZa.value = GartaZaState(null)
        }.onEach {
            it?.let {
                mutableGartaZa.value = GartaZaState(offer = it)
            }
        }.launchIn(viewModelScope)
    }

    // The SelectAmortization event is emitted only when easy-pay options are cached for the
    // selected transaction's id. Without them, nothing is emitted after the use case runs.
    fun selectAmortization(fees: Int) {
        selectAmortizationEasyPayUseCase.safePrepare(
            fees
        ).onEach {
            if (mutableEasyPayState.value.easyPayOptions.containsKey(getSelectedTransaction()?.id)) {
                eventChannel.emit(ViewEvent.SelectAmortization)
            }
        }.launchIn(viewModelScope)
    }

    fun onClickMoreButton() {
        viewModelScope.launch {
            eventChannel.emit(ViewEvent.NavigateToLordaTixMore)
        }
    }

    // Wraps the tapped offer in an OfferInput so the UI can process it.
    fun onClickFloatingButton(offer: Offer) {
        viewModelScope.launch {
            eventChannel.emit(
                ViewEvent.ProcessOffer(
                    offerInput = OfferInput(offer)
                )
            )
        }
    }
}
