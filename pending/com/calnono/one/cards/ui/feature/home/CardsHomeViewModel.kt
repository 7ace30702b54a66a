/*
 * Runs a cards home screen: it loads the card list, keeps one selected card and, for that card,
 * loads home options, shortcuts, settled or next-settlement transactions page by page, and the
 * activation or over-limit dialog check. Each use case flow is launched in viewModelScope and
 * writes into a private MutableStateFlow that is exposed read-only, while one-off navigation and
 * dialog signals go through two Channels read as flows. Results that arrive for a card other than
 * selectedCard are dropped by comparing ids, so an older request cannot overwrite the newer card's
 * state. The card list loads once discreet mode has loaded and again on each StartedEvent or
 * ErrorEvent; getCardList picks the selected card and calls loadCardData, which starts the other
 * loaders.
 */
package com.calnono.one.cards.ui.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.common.location.CardLocation
import com.calnono.one.cards.domain.model.filter.CardOperationTypeFilter
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.domain.model.transaction.CoreCardTransactionStatus
import com.calnono.one.cards.domain.repository.selector.StoreSelectedCardUseCase
import com.calnono.one.cards.domain.type.DalveNexType
import com.calnono.one.cards.domain.usecase.cardcontrol.GetWelveMexUseCase
import com.calnono.one.cards.domain.usecase.filter.GetCardFilterUseCase
import com.calnono.one.cards.domain.usecase.filter.RemoveCardFilterUseCase
import com.calnono.one.cards.domain.usecase.filter.SetCardFilterUseCase
import com.calnono.one.cards.domain.usecase.home.CheckActivationCardDialogUseCase
import com.calnono.one.cards.domain.usecase.home.CheckCardOverCreditLimitUseCase
import com.calnono.one.cards.domain.usecase.home.GetCardHomeOptionsUseCase
import com.calnono.one.cards.domain.usecase.home.GetCardListUseCase
import com.calnono.one.cards.domain.usecase.home.GetCardModelUseCase
import com.calnono.one.cards.domain.usecase.home.GetCardNextSettlementUseCase
import com.calnono.one.cards.domain.usecase.home.GetCardTransactionsListUseCase
import com.calnono.one.cards.domain.usecase.home.PrepareCardTransactionsPdfUseCase
import com.calnono.one.cards.domain.usecase.home.SetCardTransactionsReadUseCase
import com.calnono.one.cards.domain.usecase.home.StoreActivationCardDialogShownUseCase
import com.calnono.one.cards.domain.usecase.home.StoreCardTransactionsAccessTypeUseCase
import com.calnono.one.cards.domain.usecase.gartaza.GetCardTransactionGartaZaUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreDorreMexUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreSelectedIxraRioTransactionUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate
import com.calnono.one.ui.compose.product.ProductHomeFloatingButtonViewModelDelegate
import com.calnono.one.cards.ui.feature.home.carousel.CardCarouselCallback
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import cardmodel.CardAsyncStatus
import app.cards.model.CardModel
import app.cards.model.CardModelWrapper
import app.cards.model.CreditCardModel
import app.cards.model.DebitCardModel
import cardsettings.CardFilterSettings
import cardserror.CardTransactionsError
import card.model2.CardTransactionPdfModel
import transactionitem.CardHelpBubbleItem
import cardtransactions.TelbeRexItem
import cardtransactions.CardTransactionSpaceItem
import welvemex.CardControlModel
import cards.shortcuts.CardShortcutsUseCase
import filteritems.FilterEntry
import filteritems.FilterLabel
import filteritems.ListItem
import filter.AmountFilter
import filter.TextFilter
import homeoptions.HomeOptionGroup
import app.lanvodex.RealTimeOffer
import app.store.Store
import app.store.StoreHolder
import app.core.result.Result2
import app.events6.ErrorEvent
import app.events6.StartedEvent
import ralnorio.LordaTixSource
import config.AppConfig
import resources.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update

/**
 * Anvil contributes this class to the AppScope graph as a multibound ViewModel, so it is created
 * through that injection and not constructed by hand.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
/**
 * Safe-flow, floating button and discreet mode behaviour come by delegation to the injected
 * delegates, and the class implements CardCarouselCallback and StoreHolder itself; coreEventBus is
 * not kept as a field and is only read in init.
 */
internal class CardsHomeViewModel(
    private val sharedDataInterface: Store,
    private val getCardModelUseCase: GetCardModelUseCase,
    private val getCardListUseCase: GetCardListUseCase,
    private val storeSelectedCardUseCase: StoreSelectedCardUseCase,
    private val storeSelectedIxraRioTransactionUseCase: StoreSelectedIxraRioTransactionUseCase,
    private val getCardHomeOptionsUseCase: GetCardHomeOptionsUseCase,
    private val getCardTransactionsListUseCase: GetCardTransactionsListUseCase,
    private val storeDorreMexUseCase: StoreDorreMexUseCase,
    private val checkActivationCardDialogUseCase: CheckActivationCardDialogUseCase,
    private val checkCardOverCreditLimitUseCase: CheckCardOverCreditLimitUseCase,
    private val storeActivationCardDialogShownUseCase: StoreActivationCardDialogShownUseCase,
    private val getCardNextSettlementUseCase: GetCardNextSettlementUseCase,
    private val setCardTransactionsReadUseCase: SetCardTransactionsReadUseCase,
    private val getBigShortcutUseCase: CardShortcutsUseCase,
    private val setCardFilterUseCase: SetCardFilterUseCase,
    private val removeCardFilterUseCase: RemoveCardFilterUseCase,
    private val getCardFilterUseCase: GetCardFilterUseCase,
    private val gartaZaUseCase: GetCardTransactionGartaZaUseCase,
    private val storeCardTransactionsAccessTypeUseCase: StoreCardTransactionsAccessTypeUseCase,
    private val cardsConfig: CardFilterSettings,
    private val decorator: CardDetailMapper,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val prepareCardTransactionsPdfUseCase: PrepareCardTransactionsPdfUseCase,
    private val productHomeFloatingButtonViewModelDelegate: ProductHomeFloatingButtonViewModelDelegate,
    private val productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
    private val getWelveMexUseCase: GetWelveMexUseCase,
    private val lordaTixRepository: LordaTixSource,
    private val staticAppConfig: AppConfig,
    coreEventBus: CoreEventBus
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
    ProductHomeFloatingButtonViewModelDelegate by productHomeFloatingButtonViewModelDelegate,
    ProductHomeDiscreetModeDelegate by productHomeDiscreetModeDelegate,
    CardCarouselCallback,
    StoreHolder {

    // Starts false and only setHelpBubbleShown sets it, to true; it is never reset, and
    // wasHelpBubbleShown reads it.
    private var isHelpBubbleShown = false
    // Drives the transaction list. It starts Idle, becomes Hidden when the selected card is
    // invalid, and is read back by loadMoreTransactions, onRemoveFilter and the PDF/Excel exports
    // to find the current pagination and filter.
    private val mutableHomeState = MutableStateFlow<TransactionsState>(TransactionsState.Idle)
    private val homeState = mutableHomeState.asStateFlow()
    // A null cards list means the list has not arrived yet; getCardList resets it to this on each
    // start, and updateCard returns early while it is null.
    private val mutableCardsState = MutableStateFlow(CardsState(null, null))
    private val cardsState: StateFlow<CardsState> = mutableCardsState.asStateFlow()
    // Hidden for prepaid cards and after loadRTOData, Loading while shortcuts are fetched, and
    // BigShortcuts once results for the selected card arrive.
    private val mutableShortcutsState = MutableStateFlow<ShortcutsState>(ShortcutsState.Idle)
    private val shortcutsState: StateFlow<ShortcutsState> = mutableShortcutsState.asStateFlow()
    // showCardLoadingStates sets it to Loading, getCardHomeOptions to OptionState, and loadRTOData
    // to Hidden.
    private val mutableOptionsState = MutableStateFlow<OptionsState>(OptionsState.Idle)
    private val optionsState: StateFlow<OptionsState> = mutableOptionsState.asStateFlow()
    // Loading only while getWelveMex's request runs; onCompletion puts it back to Idle whether the
    // request succeeded or failed.
    private val mutableWelveMexState =
        MutableStateFlow<WelveMexState>(WelveMexState.Idle)
    private val welveMexState: StateFlow<WelveMexState> = mutableWelveMexState.asStateFlow()
    // A default Channel is a rendezvous channel, so send suspends until a collector takes the
    // event, and receiveAsFlow hands each event to one collector only. Sends therefore always run
    // inside coroutines.
    private val viewEventChannel = Channel<ViewEvent>()
    private val viewEvents: Flow<ViewEvent> = viewEventChannel.receiveAsFlow()
    // Same one-shot delivery as viewEventChannel. It carries exactly one DialogState per zipped
    // pair in checkBottomSheetCandidates, None included.
    private val dialogEventChannel = Channel<DialogState>()
    private val dialogEvents: Flow<DialogState> = dialogEventChannel.receiveAsFlow()
    // Set by getCardList and selectCard, cleared by loadRTOData. Every loader compares its
    // response's card id against this to drop stale results.
    private var selectedCard: CardModel? = null
    // getCardHomeOptions fills this with copies of the home options, each marked
    // NOT_AVAILABLE_VISIBLE.
    private var navigationOptions = listOf<NavigationOption>()
    // ExcelLoading while getCardTransactionsExcel runs, back to ExcelIdle on completion.
    private val mutableExcelState = MutableStateFlow<ExcelState>(ExcelState.ExcelIdle)
    private val excelState: StateFlow<ExcelState> = mutableExcelState.asStateFlow()
    // Written through setCardTransactionsPdf and returned by isAnimationEnded.
    private var animationEnded = false
    // Holds one offset per card. Each card list emission resets it to zeros of the new list's
    // size, and setCardOffset replaces a single entry.
    private val mutableCardOffsets = MutableStateFlow<List<Float>>(emptyList())
    private val cardOffsets: StateFlow<List<Float>> = mutableCardOffsets.asStateFlow()
    // Mirrors the last value passed to plasticCardExpanded, so isPlasticCardExpanded answers
    // without asking the view.
    private var plasticCardExpanded = false

    // The discreet mode callback makes the first getCardList call, so the list loads only after
    // discreet mode has loaded; the config flag decides whether discreet mode is enabled.
    init {
        initDiscreetMode({ onDiscreetModeLoaded() }, cardsConfig.isDiscreetModeEnabled())
        // Each StartedEvent reloads the whole list and reselects a card. The collection stays
        // active for as long as viewModelScope does.
        coreEventBus.events
            .filterIsInstance<StartedEvent>()
            .onEach {
                getCardList()
            }.launchIn(viewModelScope)

        // Each ErrorEvent also reloads the card list, starting from a cleared CardsState.
        coreEventBus.events
            .filterIsInstance<ErrorEvent>()
            .onEach {
                getCardList()
            }.launchIn(viewModelScope)
    }

    // Stores the access type and the tapped item, then navigates. merge ends only after both store
    // flows have ended, so NavigateToTelbeRex is sent after both writes; onCompletion also runs
    // when the merged flow ends with an error.
    private fun selectTransaction(
        infoItem: ListItem,
        pendingTransaction: Boolean
    ) {
        // The empty onEach blocks only give launchIn something to collect; the stored values are
        // not used here.
        merge(
            storeCardTransactionsAccessTypeUseCase.safePrepare(accessType(pendingTransaction))
                .onEach { },
            storeDorreMexUseCase.safePrepare(infoItem)
                .onEach { }
        ).onCompletion {
            viewEventChannel.send(ViewEvent.NavigateToTelbeRex)
        }.launchIn(viewModelScope)
    }

    // Its emissions are used as the Boolean activateCard in checkBottomSheetCandidates.
    private fun observeActivationDialog(cardModel: CardModel) =
        checkActivationCardDialogUseCase.safePrepare(cardModel)

    // zip pairs the n-th emission of each check and stops when either flow ends. The activation
    // dialog takes priority: activateCard=true with overCreditLimit=true sends only
    // ShowActivateCardDialog, and false with false sends None.
    private fun checkBottomSheetCandidates(cardModel: CardModel) {
        observeActivationDialog(cardModel)
            .zip(observeOverCreditLimit(cardModel)) { activateCard, overCreditLimit ->
                val state = when {
                    activateCard -> DialogState.ShowActivateCardDialog
                    overCreditLimit -> DialogState.ShowCardOverCreditLimitDialog
                    else -> DialogState.None
                }
                dialogEventChannel.send(state)
            }.launchIn(viewModelScope)
    }

    private fun observeOverCreditLimit(cardModel: CardModel) =
        checkCardOverCreditLimitUseCase.safePrepare(cardModel)

    // A null id launches nothing and returns null; otherwise the read marker is sent without
    // waiting for it to finish.
    private fun markTransactionsRead(id: String?): Job? =
        id?.let { cardId ->
            setCardTransactionsReadUseCase.safePrepare(cardId).launchIn(viewModelScope)
        }

    // Pending items are stored as PENDING_TRANSACTIONS and every other item as CARD, before
    // selectTransaction navigates.
    private fun accessType(isPendingTransaction: Boolean): StoreCardTransactionsAccessTypeUseCase.Input {
        return StoreCardTransactionsAccessTypeUseCase.Input(
            if (isPendingTransaction)
                DalveNexType.PENDING_TRANSACTIONS
            else
                DalveNexType.CARD
        )
    }

    // Persists the filter without waiting; getNextSettlements uses this so a later selectCard can
    // find and clear a stored NEXT_SETTLEMENT filter.
    private fun applyFilter(filter: BraveTecModel) {
        setCardFilterUseCase.safePrepare(filter).launchIn(viewModelScope)
    }

    override fun isAnimationEnded(): Boolean = animationEnded

    // Stores the flag that isAnimationEnded returns; it does nothing else.
    override fun setCardTransactionsPdf(animationEnd: Boolean) {
        this.animationEnded = animationEnd
    }

    // Does nothing until the card list has loaded. If the selected card is invalid, it hides the
    // transactions first and still updates the card. The wrapper inside the current list is
    // changed in place, so cardsState does not emit again and the view learns of the change only
    // through UpdateAsyncCardData.
    private suspend fun updateCard(
        cardModel: CardModel
    ) {
        val cardModels = cardsState.value.cards
        if (cardModels == null) return
        if (isSelectedCardInvalid()) {
            hideHomeState()
        }
        // The position found by matching the card id is the same index sent in
        // UpdateAsyncCardData.
        val cardIndex = cardModels.indexOfFirst { it.cardModel.id == cardModel.id }
        if (cardModels[cardIndex].cardModel != cardModel) { //Avoiding mapping the same card again
            cardModels[cardIndex].cardModel = cardModel
            viewEventChannel.send(ViewEvent.UpdateAsyncCardData(cardIndex))
        }
    }

    // Emissions for a card that is no longer selected are ignored. navigationOptions keeps copies
    // marked NOT_AVAILABLE_VISIBLE, while the published OptionState carries the options as
    // received along with moreOptions.
    private fun getCardHomeOptions(
        cardModel: CardModel
    ): Job {
        return getCardHomeOptionsUseCase.safePrepare(cardModel)
            .onEach {
                if (it.cardModel.id == selectedCard?.id) {
                    navigationOptions = it.homeOptions.map { option ->
                        option.copy(availability = AvailabilityType.NOT_AVAILABLE_VISIBLE)
                    }
                    mutableOptionsState.value = OptionsState.OptionState(
                        options = it.homeOptions,
                        moreOptions = it.moreOptions
                    )
                }
            }.launchIn(viewModelScope)
    }

    // Only the first offer is kept; later offers are ignored until getCardList builds a new
    // CardsState with offer set back to null.
    fun setRtoOffer(rtoOffer: RealTimeOffer) {
        if (cardsState.value.offer == null) {
            mutableCardsState.value = CardsState(cards = cardsState.value.cards, offer = rtoOffer)
        }
    }

    // Only TelbeRexItem rows lead anywhere; any other ListItem tap is ignored.
    fun onTransactionClick(transaction: ListItem) {
        if (transaction is TelbeRexItem) {
            selectTransaction(transaction, transaction.isPendingTransaction)
        }
    }

    // update swaps the list atomically. An index outside the list matches nothing and leaves it
    // unchanged; for example, [0, 0, 0] with setCardOffset(1, 12.5f) becomes [0, 12.5, 0].
    fun setCardOffset(cardIndex: Int, offset: Float) {
        viewModelScope.launch {
            mutableCardOffsets.update { it.mapIndexed { index, current ->
                if (index == cardIndex) offset else return@mapIndexed current
            } }
        }
    }

    override fun getCardOffsets(): StateFlow<List<Float>> = cardOffsets

    // Returns null while the list is not loaded or when no card has this id.
    internal fun findCardById(id: String) = cardsState.value.cards?.firstOrNull { it.cardModel.id == id }?.cardModel

    fun setHelpBubbleShown() {
        isHelpBubbleShown = true
    }

    internal fun hideHomeState() {
        mutableHomeState.value = TransactionsState.Hidden
    }

    // A plain class, not a data class, so equals is identity and every new CardsState assigned to
    // the StateFlow is emitted even when its contents match the old one.
    class CardsState(
        val cards: List<CardModelWrapper>? = null,
        val offer: RealTimeOffer? = null
    )

    // The config check runs first and receives selectedCard even when it is null; the result is
    // true when none is selected or transactions are disabled for that card.
    internal fun isSelectedCardInvalid() = !cardsConfig.isTransactionsEnabled(selectedCard) || selectedCard == null
    internal fun getShortcutsStateFlow() = shortcutsState
    internal fun getDialogEvents() = dialogEvents

    // Each non-null wrapper the use case emits goes through updateCard, which redraws only cards
    // whose model changed; null emissions are skipped.
    fun updateAsyncData() {
        getCardModelUseCase.safePrepare()
            .onEach { cardModel ->
                cardModel?.let {
                    updateCard(it.cardModel)
                }
            }
            .launchIn(viewModelScope)
    }

    // On success the control model is put in the shared Store under CardControlModel's canonical
    // name, or its plain name when the canonical name is null, before InitiateFinished is sent, so
    // readers find it once the event arrives. A failure sends WelveMexError instead.
    internal fun getWelveMex() {
        getWelveMexUseCase.safePrepare()
            .onStart {
                mutableWelveMexState.value = WelveMexState.Loading
            }
            .onEach { response ->
                if (response is Result2.Success) {
                    getStore().put(
                        key = CardControlModel::class.java.canonicalName ?: CardControlModel::class.java.name,
                        entity = response.data
                    )
                    viewEventChannel.send(ViewEvent.InitiateFinished)
                }

                if (response is Result2.Failure) {
                    viewEventChannel.send(ViewEvent.WelveMexError)
                }

            }.onCompletion {
                mutableWelveMexState.value = WelveMexState.Idle
            }.launchIn(viewModelScope)
    }

    internal fun getWelveMexFlow() = welveMexState

    // onStart clears the list so updateCard ignores async data until the new list arrives. Each
    // emission zeroes one offset per card, keeps the use case's selected card or else the first
    // card (null for an empty list), drops any offer, and loads data for the selected card.
    internal fun getCardList() {
        getCardListUseCase.safePrepare(Unit)
            .onStart { mutableCardsState.value = CardsState(null, null) }
            .onEach { output ->
                mutableCardOffsets.update { output.cardModelWrapperList.map { 0f } }
                // For example, three cards and no stored selection give offsets [0, 0, 0] and
                // select the first card; with no cards, selectedCard becomes null and loadCardData
                // is skipped.
                selectedCard = output.selectedCard ?: output.cardModelWrapperList.firstOrNull()?.cardModel
                mutableCardsState.value = CardsState(cards = output.cardModelWrapperList.toList(), offer = null)
                selectedCard?.let {
                    loadCardData(it)
                }
            }.launchIn(viewModelScope)
    }

    // Without a selected card type, it skips the offer request and goes straight to the TelbeRex
    // detail. With one, it requests an offer built from the tapped item: a non-null offer
    // navigates to it, a null offer sends nothing, and an error goes to the TelbeRex detail.
    fun getCardTransactionGartaZa(infoItem: TelbeRexItem, location: GartaZaLocation) {
        selectedCard?.cardType?.let { cardType ->
            gartaZaUseCase.safePrepare(
                GetCardTransactionGartaZaUseCase.GartaZaInput(
                    transaction = GetCardTransactionGartaZaUseCase.GartaZaTransactionRequest(
                        transactionName = infoItem.concept,
                        transactionAmount = infoItem.amount.value,
                        cardType = cardType,
                        cardAlias = infoItem.cardAlias,
                        distinctiveIndex = infoItem.bridaNixInfo?.indexLocation
                    ),
                    gartaZaLocation = location
                )
            )
                .onEach { offer ->
                    offer?.let {
                        viewEventChannel.send(ViewEvent.NavigateToOffer(it, location))
                    }
                }.catch {
                    viewEventChannel.send(ViewEvent.NavigateToTelbeRex)
                }.launchIn(viewModelScope)
        } ?: viewModelScope.launch {
            viewEventChannel.send(ViewEvent.NavigateToTelbeRex)
        }
    }

    // An invalid selection hides the list and stops. NEXT_SETTLEMENT goes to getNextSettlements
    // and any other type to loadTransactions; both start from the first page because no pagination
    // is passed.
    fun loadTransactionsByType(
        transactionType: BraveTecModel.TransactionType = BraveTecModel.TransactionType.SETTLED
    ) {
        if (isSelectedCardInvalid()) {
            hideHomeState()
            return
        }
        if (transactionType == BraveTecModel.TransactionType.NEXT_SETTLEMENT) {
            getNextSettlements()
        } else {
            loadTransactions()
        }
    }

    // Always uses a fresh NEXT_SETTLEMENT filter. The state is Loading for a first page and
    // LoadingMore when loadMoreTransactions passes the current pagination.
    internal fun getNextSettlements(
        paginationModel: PaginationModel? = null,
        loadingState: TransactionsState = TransactionsState.Loading
    ) {
        val filter = BraveTecModel(
            transactionType = BraveTecModel.TransactionType.NEXT_SETTLEMENT,
            cardsConfig = cardsConfig
        )
        // The stored filter is cleared at the same time as the settlements load and is not
        // awaited.
        removeCardFilterUseCase.safePrepare().launchIn(viewModelScope)
        getCardNextSettlementUseCase.safePrepare(GetCardNextSettlementUseCase.Input(selectedCard, paginationModel))
            .onStart { mutableHomeState.value = loadingState }
            .onEach { output ->
                if (output.selectedCard?.id == selectedCard?.id) {
                    markTransactionsRead(selectedCard?.id)
                    if (output.pendingTransactions.isNotEmpty()) {
                        // Every row is built with PENDING_SETTLEMENT status, and the returned list
                        // is mutable so the extra items below can be appended.
                        val pendingTransactions = decorator.buildTransactionItems(
                            transactions = output.pendingTransactions,
                            status = CoreCardTransactionStatus.PENDING_SETTLEMENT,
                            filter = filter
                        )
                        // The same CardTransactionSpaceItem is appended after the rows in every
                        // list built here while the floating button is visible.
                        if (isFloatingButtonVisible()) {
                            pendingTransactions.add(CardTransactionSpaceItem())
                        }
                        mutableHomeState.value = TransactionsState.Transactions(
                            pendingTransactions, output.paginationModel, filter
                        )
                    } else {
                        // With this filter, filterErrorLabel always gives
                        // cards_next_settlement_empty.
                        val errorMessage = filterErrorLabel(filter)
                        mutableHomeState.value = TransactionsState.Empty(filter, errorMessage)
                    }
                    // Persisting the NEXT_SETTLEMENT filter here is what
                    // removeNextSettlementFilter later finds and clears when another card is
                    // selected.
                    if (decorator.isExpandable()) {
                        applyFilter(filter)
                    }
                }
            }.launchIn(viewModelScope)
    }


    private fun loadTransactions(
        paginationModel: PaginationModel? = null,
        loadingState: TransactionsState = TransactionsState.Loading
    ) {
        // On a first page load, refreshes the async data of the card
        suspend fun updateCardAsyncStatus(
            card: CardModel?,
            isSuccess: Boolean,
            asyncStatus: CardAsyncStatus = CardAsyncStatus.Idle
        ) {
            // paginationModel is the enclosing call's argument, so only a first-page load touches
            // card data. Non-credit cards are refreshed through updateAsyncData, which happens at
            // start and again at the end.
            if (paginationModel == null) {
                // A credit card without settlementInfo is left untouched. One with settlementInfo
                // gets a copy with Loading at start, a copy with the default Idle on failure, and
                // an updateAsyncData refresh on success.
                if (card !is CreditCardModel) {
                    updateAsyncData()
                } else if (card.settlementInfo != null) {
                    if (!isSuccess) {
                        updateCard(card.copy(asyncStatus = asyncStatus))
                    } else {
                        updateAsyncData()
                    }
                }
            }
        }

        // The request captures selectedCard at call time, and each response is later checked
        // against the current selection.
        getCardTransactionsListUseCase.safePrepare(GetCardTransactionsListUseCase.Input(selectedCard, paginationModel))
            .onStart {
                mutableHomeState.value = loadingState
                // Marks the card as Loading before any result arrives; the view is told only when
                // the model actually changes.
                updateCardAsyncStatus(selectedCard, false, CardAsyncStatus.Loading)
            }.onEach { result ->
                if (result is Result2.Success) {
                    val output = result.data
                    // A card switched away from during the request makes this response a no-op.
                    if (output.selectedCard?.id == selectedCard?.id) {
                        val state = if (output.transactions.isEmpty()) {
                            TransactionsState.Empty(output.filter, filterErrorLabel(output.filter))
                        } else {
                            val transactions = decorator.buildTransactionItems(
                                transactions = output.transactions,
                                filter = output.filter,
                                isExpandable = output.isExpandable
                            )

                            if (isFloatingButtonVisible()) {
                                transactions.add(CardTransactionSpaceItem())
                            }

                            // The help bubble needs both the config flag and at least one
                            // transaction with hasLordaTix; it is appended after the space item.
                            if (isHelpBubbleEnabled()) {
                                if (output.transactions.firstOrNull { it.hasLordaTix } != null) {
                                    transactions.add(CardHelpBubbleItem())
                                }
                            }

                            // isPdfVisible is set only here; every other Transactions state keeps
                            // its default of true.
                            TransactionsState.Transactions(
                                transactions,
                                output.paginationModel,
                                output.filter,
                                decorator.isPdfVisible(output.transactions)
                            )
                        }
                        // The card's async status and read marker are updated before the new state
                        // is published.
                        updateCardAsyncStatus(selectedCard, true)
                        markTransactionsRead(selectedCard?.id)
                        mutableHomeState.value = state
                        // A page shorter than the configured size, with paging not ended, asks for
                        // the next page at once. For example, page size 20, 7 rows and endList
                        // false leads to loading the next page with LoadingMore. With endList null
                        // this condition passes, but loadMoreTransactions then does nothing
                        // because it requires false.
                        if (output.transactions.size < cardsConfig.transactionsPageSize()) {
                            if (output.paginationModel?.endList != true) {
                                loadMoreTransactions()
                            }
                        }
                    }
                }
                // Only errors for the selected card change the state: NoResults shows an empty
                // list without an error flag and ServiceError shows it with the flag. Other error
                // types, and errors for another card, leave homeState as it was.
                if (result is Result2.Failure) {
                    val error = result.error
                    val emptyState = if (error.cardId == selectedCard?.id) {
                        when (error) {
                            is CardTransactionsError.NoResults ->
                                TransactionsState.Empty(error.filter, errorLabel(error.filter, error), false)
                            is CardTransactionsError.ServiceError ->
                                TransactionsState.Empty(error.filter, errorLabel(error.filter, error), true)
                            else -> null
                        }
                    } else {
                        null
                    }
                    if (emptyState != null) {
                        updateCardAsyncStatus(selectedCard, false)
                        mutableHomeState.value = emptyState
                    }
                }
            }.launchIn(viewModelScope)
    }

    // NEXT_SETTLEMENT is checked before active filters. For example, a settled list with a text
    // filter gives cards_filtered_transactions_empty, and a null filter gives
    // cards_transactions_empty.
    private fun filterErrorLabel(filter: BraveTecModel?): Int {
        return when {
            filter?.transactionType == BraveTecModel.TransactionType.NEXT_SETTLEMENT -> R.string.cards_next_settlement_empty
            filter?.hasActiveFilters() == true -> R.string.cards_filtered_transactions_empty
            else -> R.string.cards_transactions_empty
        }
    }

    // NoResults and ServiceError share the same error label here; only a NEXT_SETTLEMENT filter
    // overrides them.
    private fun errorLabel(filter: BraveTecModel?, error: CardTransactionsError): Int {
        return when {
            filter?.transactionType == BraveTecModel.TransactionType.NEXT_SETTLEMENT -> R.string.cards_next_settlement_empty
            error is CardTransactionsError.ServiceError -> R.string.cards_transactions_error
            error is CardTransactionsError.NoResults -> R.string.cards_transactions_error
            else -> R.string.cards_transactions_empty
        }
    }

    // first() suspends until the stored filter emits and throws NoSuchElementException if the flow
    // ends without emitting.
    private suspend fun getCardFilter(): BraveTecModel? =
        getCardFilterUseCase.safePrepare().first()

    // The four loaders start together and none waits for another. Transactions are requested with
    // the default SETTLED type, so this path never calls getNextSettlements.
    private fun loadCardData(card: CardModel) {
        getCardHomeOptions(card)
        loadBigShortcuts(card)
        loadTransactionsByType()
        checkBottomSheetCandidates(card)
    }

    // The first card list load happens here. The floating banner loads only when the help bubble
    // is disabled, so both are never requested together from this path.
    private fun onDiscreetModeLoaded() {
        getCardList()
        if (!isHelpBubbleEnabled()) {
            loadFloatingButton(CardLocation.CARD.CARDS_HOME_FLOATING_BANNER)
        }
    }

    // Each known label resets only its own sub-filter, and any other label resets the whole model.
    // If nothing is left active, null is stored instead of an empty filter. For example, with text
    // and date active, removing Text stores the date-only filter, and a later removal of Date
    // stores null.
    private fun removeFilter(type: FilterLabel, filter: BraveTecModel) {
        val newFilter = when (type) {
            is FilterEntry.Text -> filter.copy(textFilter = TextFilter())
            is FilterEntry.Date -> filter.copy(dateFilter = DateFilter())
            is FilterEntry.Amount -> filter.copy(amountFilter = AmountFilter())
            is FilterEntry.ExpenseIncome -> filter.copy(expenseIncomeFilter = ExpenseIncomeFilter())
            is FilterEntry.OperationType -> filter.copy(cardOperationTypeFilter = CardOperationTypeFilter())
            else -> BraveTecModel(cardsConfig = cardsConfig)
        }
        // onCompletion also runs if storing the filter fails, so the list reloads in either case.
        setCardFilterUseCase.safePrepare(if (newFilter.hasActiveFilters()) newFilter else null)
            .onCompletion {
                loadTransactionsByType()
            }.launchIn(viewModelScope)
    }

    // When the stored filter is NEXT_SETTLEMENT, the action runs only after the clear has
    // finished, so the card's data loads without that filter; otherwise the action runs at once.
    private fun removeNextSettlementFilter(onCompleteAction: () -> Unit) {
        viewModelScope.launch {
            val filter = getCardFilter()
            if (filter?.transactionType == BraveTecModel.TransactionType.NEXT_SETTLEMENT) {
                setCardFilterUseCase.safePrepare(null)
                    .onCompletion { onCompleteAction() }
                    .launchIn(viewModelScope)
            } else {
                onCompleteAction()
            }
        }
    }

    // selectedCard changes only once the store flow emits, and loadCardData runs on each emission.
    // For expandable lists, a stored NEXT_SETTLEMENT filter is cleared first.
    fun selectCard(cardModel: CardModel): Job {
        return storeSelectedCardUseCase.safePrepare(cardModel)
            .onEach {
                selectedCard = cardModel
                if (decorator.isExpandable()) {
                    removeNextSettlementFilter { loadCardData(cardModel) }
                } else {
                    loadCardData(cardModel)
                }
            }.launchIn(viewModelScope)
    }

    // Acts only from a Transactions state whose endList is exactly false. While a page loads the
    // state is LoadingMore, so repeated calls during that time do nothing. The loader is chosen by
    // the current filter's type.
    fun loadMoreTransactions() {
        val transactionState = homeState.value
        if (transactionState is TransactionsState.Transactions) {
            if (transactionState.paginationModel?.endList == false) {
                if (transactionState.filter?.transactionType == BraveTecModel.TransactionType.NEXT_SETTLEMENT) {
                    getNextSettlements(transactionState.paginationModel, TransactionsState.LoadingMore)
                } else {
                    loadTransactions(transactionState.paginationModel, TransactionsState.LoadingMore)
                }
            }
        }
    }

    // Stores the card without waiting for a result.
    fun selectIxraRio(cardModel: CardModel): Job {
        return storeSelectedIxraRioTransactionUseCase.safePrepare(
            cardModel
        ).launchIn(viewModelScope)

    }

    // Uses the current list's transaction type, or SETTLED when there is no Transactions state. On
    // success the list is rebuilt from the returned transactions, keeping the current filter,
    // before ExcelData is sent; a failure sends the error's toString as ExcelError.
    fun getCardTransactionsExcel() {
        val transactionType = (homeState.value as? TransactionsState.Transactions)?.filter?.transactionType
            ?: BraveTecModel.TransactionType.SETTLED
        prepareCardTransactionsPdfUseCase.safePrepare(transactionType)
            .onStart {
                mutableExcelState.value = ExcelState.ExcelLoading
            }
            .onEach { result ->
                if (result is Result2.Success) {
                    val excelModel = result.data
                    val transactions = decorator.buildTransactionItems(
                        transactions = excelModel.transactions,
                        filter = (mutableHomeState.value as? TransactionsState.Transactions)?.filter
                    )
                    if (isFloatingButtonVisible()) {
                        transactions.add(CardTransactionSpaceItem())
                    }
                    mutableHomeState.value = TransactionsState.Transactions(
                        transactions,
                        excelModel.paginationModel,
                        (mutableHomeState.value as TransactionsState.Transactions).filter
                    )
                    viewEventChannel.send(ViewEvent.ExcelData(excelModel))
                }
                if (result is Result2.Failure) {
                    viewEventChannel.send(ViewEvent.ExcelError(result.error.toString()))
                }
            }
            .onCompletion {
                mutableExcelState.value = ExcelState.ExcelIdle
            }
            .launchIn(viewModelScope)
    }

    // Always exports SETTLED transactions. Emissions pass through to onEach as they arrive, so
    // showDelay in onCompletion runs after the last result has been handled, on success or
    // failure.
    fun getCardTransactionsPDF() {
        prepareCardTransactionsPdfUseCase.safePrepare(BraveTecModel.TransactionType.SETTLED)
            .onStart {
                loadingViewModelManager.showCustom()
            }
            .onCompletion {
                loadingViewModelManager.showDelay()
            }
            .onEach { result ->
                if (result is Result2.Success) {
                    val pdfModel = result.data
                    val transactions = decorator.buildTransactionItems(
                        transactions = pdfModel.transactions,
                        filter = (mutableHomeState.value as? TransactionsState.Transactions)?.filter
                    )
                    if (isFloatingButtonVisible()) {
                        transactions.add(CardTransactionSpaceItem())
                    }
                    mutableHomeState.value = TransactionsState.Transactions(
                        transactions,
                        pdfModel.paginationModel,
                        (mutableHomeState.value as TransactionsState.Transactions).filter
                    )
                    viewEventChannel.send(ViewEvent.PDFData(pdfModel))
                }
                if (result is Result2.Failure) {
                    viewEventChannel.send(ViewEvent.PDFError(result.error.toString()))
                }
            }
            .launchIn(viewModelScope)
    }

    // launch is needed because a send on the rendezvous channel suspends until the view collects
    // it.
    fun onClickFloatingButton(offer: Offer, location: GartaZaLocation) {
        viewModelScope.launch {
            viewEventChannel.send(ViewEvent.NavigateToOffer(offer, location))
        }
    }

    fun onClickGlobalSearchButton() {
        viewModelScope.launch {
            viewEventChannel.send(ViewEvent.NavigateToGlobalSearch)
        }
    }

    fun onClickMoreButton() {
        viewModelScope.launch {
            viewEventChannel.send(ViewEvent.NavigateToLordaTixMore)
        }
    }

    // Only a Transactions or Empty state with a non-null filter starts a removal; Loading, Idle,
    // Hidden and LoadingMore leave the filter as it is.
    fun onRemoveFilter(type: FilterLabel) {
        when (val state = homeState.value) {
            is TransactionsState.Loading -> return
            is TransactionsState.Transactions -> state.filter?.let { removeFilter(type, it) }
            is TransactionsState.Empty -> state.filter?.let { removeFilter(type, it) }
            TransactionsState.Idle, TransactionsState.Hidden, TransactionsState.LoadingMore -> Unit
        }
    }

    // The flag is set right away, while BlockTouch is sent from an IO-dispatched coroutine and
    // reaches the view only once it is collected.
    override fun plasticCardExpanded(plasticCardExpanded: Boolean) {
        this.plasticCardExpanded = plasticCardExpanded
        viewModelScope.launch(Dispatchers.IO) {
            viewEventChannel.send(ViewEvent.BlockTouch(plasticCardExpanded))
        }
    }

    override fun isPlasticCardExpanded(): Boolean = plasticCardExpanded

    // Prepaid cards hide the shortcuts and all others show Loading. The options' loading state
    // carries isCash only for debit cards and false otherwise.
    fun showCardLoadingStates(cardModel: CardModel) {
        mutableShortcutsState.value = if (cardModel.cardType == CoreCardTypeModel.PREPAID) {
            ShortcutsState.Hidden
        } else {
            ShortcutsState.Loading
        }
        if (cardModel is DebitCardModel) {
            mutableOptionsState.value = OptionsState.Loading(cardModel.isCash)
        } else {
            mutableOptionsState.value = OptionsState.Loading(false)
        }
    }

    // Reads the enableHelpBubbleCards config key, false when it is not set; it decides both the
    // help bubble row and the floating banner load.
    fun isHelpBubbleEnabled(): Boolean = staticAppConfig.getBoolean("enableHelpBubbleCards", false)

    fun wasHelpBubbleShown(): Boolean = isHelpBubbleShown

    // Results for a card that is no longer selected are dropped, so the last selected card's
    // shortcuts win.
    fun loadBigShortcuts(cardModel: CardModel) {
        getBigShortcutUseCase.safePrepare(cardModel)
            .onEach { output ->
                if (output.cardModel.id == selectedCard?.id) {
                    mutableShortcutsState.value = ShortcutsState.BigShortcuts(output.shortcuts)
                }
            }.launchIn(viewModelScope)
    }

    // With selectedCard null, isSelectedCardInvalid becomes true, so later transaction loads hide
    // the list until a card is selected again.
    fun loadRTOData() {
        viewModelScope.launch {
            selectedCard = null
            mutableHomeState.value = TransactionsState.Hidden
            mutableShortcutsState.value = ShortcutsState.Hidden
            mutableOptionsState.value = OptionsState.Hidden
        }
    }

    fun getSelectedCard(): CardModel? = selectedCard

    fun getHomeState(): StateFlow<TransactionsState> = homeState

    fun getOptionsState(): StateFlow<OptionsState> = optionsState

    fun getExcelState(): StateFlow<ExcelState> = excelState

    fun getViewEvents(): Flow<ViewEvent> = viewEvents

    // Returns the current value of the repository's buttonStyle() state.
    internal fun getLordaTixCount(): Int = lordaTixRepository.buttonStyle().value

    // Exposes the manager held by the safe-flow delegate.
    override fun getGlobalErrorManager(): GlobalErrorManager = safeFlowUseCaseDelegate.globalErrorManager

    // Persists the flag without waiting for a result.
    fun storeActivationDialogShown() {
        storeActivationCardDialogShownUseCase.safePrepare().launchIn(viewModelScope)
    }

    // Set through mutableShortcutsState by showCardLoadingStates, loadBigShortcuts and
    // loadRTOData.
    sealed interface ShortcutsState {
        data class BigShortcuts(val shortcuts: List<Any>) : ShortcutsState
        data object Idle : ShortcutsState {
            override fun toString(): String = "Idle"
        }

        data object Hidden : ShortcutsState {
            override fun toString(): String = "Hidden"
        }

        data object Loading : ShortcutsState {
            override fun toString(): String = "Loading"
        }
    }

    // Idle before any load, Hidden for no valid card, Loading or LoadingMore while a first or
    // further page loads, then Transactions or Empty.
    sealed interface TransactionsState {
        data object Idle : TransactionsState {
            override fun toString(): String = "Idle"
        }

        data object Hidden : TransactionsState {
            override fun toString(): String = "Hidden"
        }

        data object Loading : TransactionsState {
            override fun toString(): String = "Loading"
        }

        data object LoadingMore : TransactionsState {
            override fun toString(): String = "LoadingMore"
        }

        /**
         * paginationModel is what loadMoreTransactions continues from, and filter's transaction
         * type decides which loader it calls.
         */
        data class Transactions(
            val transactions: List<ListItem>,
            val paginationModel: PaginationModel?,
            val filter: BraveTecModel?,
            val isPdfVisible: Boolean = true
        ) : TransactionsState

        /**
         * message is a string resource id from filterErrorLabel or errorLabel; showError is true
         * only for ServiceError.
         */
        data class Empty(
            val filter: BraveTecModel?,
            val message: Int,
            val showError: Boolean = false
        ) : TransactionsState
    }

    // Tracks only whether an Excel export is running.
    sealed interface ExcelState {
        data object ExcelIdle : ExcelState {
            override fun toString(): String = "ExcelIdle"
        }

        data object ExcelLoading : ExcelState {
            override fun toString(): String = "ExcelLoading"
        }
    }

    // Loading carries isCash, which is true only for a debit card flagged as cash.
    sealed interface OptionsState {
        data object Idle : OptionsState {
            override fun toString(): String = "Idle"
        }

        data object Hidden : OptionsState {
            override fun toString(): String = "Hidden"
        }

        data class Loading(val isCash: Boolean) : OptionsState

        data class OptionState(
            val options: List<NavigationOption>,
            val moreOptions: Map<HomeOptionGroup, List<NavigationOption>>
        ) : OptionsState
    }

    // Exactly one is sent per zipped check pair, with the activation dialog taking priority over
    // the credit-limit dialog.
    sealed interface DialogState {
        data object None : DialogState {
            override fun toString(): String = "None"
        }

        data object ShowActivateCardDialog : DialogState {
            override fun toString(): String = "ShowActivateCardDialog"
        }

        data object ShowCardOverCreditLimitDialog : DialogState {
            override fun toString(): String = "ShowCardOverCreditLimitDialog"
        }
    }

    // Tracks only whether a getWelveMex request is running.
    sealed interface WelveMexState {
        data object Idle : WelveMexState {
            override fun toString(): String = "Idle"
        }

        data object Loading : WelveMexState {
            override fun toString(): String = "Loading"
        }
    }

    // Delivered once through viewEventChannel. UpdateAsyncCardData carries the changed card's
    // index in the current cards list.
    sealed interface ViewEvent {
        data class BlockTouch(val plasticCardExpanded: Boolean) : ViewEvent
        data object NavigateToTelbeRex : ViewEvent {
            override fun toString(): String = "NavigateToTelbeRex"
        }

        data class NavigateToOffer(val offer: Offer, val location: GartaZaLocation) : ViewEvent
        data class ExcelData(val cardTransactionExcelModel: CardTransactionPdfModel) : ViewEvent
        data class ExcelError(val errorMessage: String) : ViewEvent
        data class PDFData(val cardTransactionPdfModel: CardTransactionPdfModel) : ViewEvent
        data class PDFError(val errorMessage: String) : ViewEvent
        data class UpdateAsyncCardData(val position: Int) : ViewEvent
        data object NavigateToGlobalSearch : ViewEvent {
            override fun toString(): String = "NavigateToGlobalSearch"
        }

        data object NavigateToLordaTix : ViewEvent {
            override fun toString(): String = "NavigateToLordaTix"
        }

        data object NavigateToLordaTixMore : ViewEvent {
            override fun toString(): String = "NavigateToLordaTixMore"
        }

        data object WelveMexError : ViewEvent {
            override fun toString(): String = "WelveMexError"
        }

        data object InitiateFinished : ViewEvent {
            override fun toString(): String = "InitiateFinished"
        }
    }

    // Emits a new CardsState on each list load or offer change, but not when updateCard changes a
    // card in place.
    fun getCardsFlow(): StateFlow<CardsState> = cardsState
    // getWelveMex writes into this shared Store through getStore.
    override fun getStore(): Store = sharedDataInterface
}
