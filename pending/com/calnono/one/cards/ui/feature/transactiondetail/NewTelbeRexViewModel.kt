/*
 * Backs a card transaction detail screen: a carousel of card transactions, the detail of the
 * selected one, related transactions, shortcuts, offers and split-payment (EasyPay) options. Each
 * StartedEvent on the event bus reloads the carousel, and each selection starts parallel
 * coroutines that store the selection and load its detail, shortcuts and offer. Results reach the
 * UI through StateFlows, and one-off navigation, loading and error signals go through a
 * SharedFlow. Split-payment state is cached per transaction id in two maps. Those maps drive both
 * the carousel's bottom actions and the amortization options list.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import app.amount.format.AmountFormatter
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsStore
import cardsettings.CardFilterSettings
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.cards.common.location.CardLocation
import com.calnono.one.cards.domain.easyPay.EasyPayCardMode
import com.calnono.one.cards.domain.model.operative.easyPay.EasyPayTransactionState
import com.calnono.one.cards.domain.type.DalveNexType
import com.calnono.one.cards.domain.usecase.GetCardPdfTransactionUseCase
import com.calnono.one.cards.domain.usecase.gartaza.GetCardTransactionGartaZaUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreFeeTransactionDataUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreDorreMexUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreSelectedIxraRioTransactionUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.GetCardTransactionsCarouselDataUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.GetEasyPayOptionsWrapperUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.IsCardTransactionFractionableUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.LoadTelbeRexUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.SearchRelatedTransactionsUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.SelectAmortizationEasyPayUseCase
import com.calnono.one.cards.domain.usecase.transactiondetailv2.GetTelbeRexV2UseCase
import com.calnono.one.cards.domain.usecase.transactiondetailv2.GetCardTransactionShortCutsUseCase
import com.calnono.one.cards.ui.feature.detail.CardMapper
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.extension.isNegative
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.calnono.one.domain.model.easypay.EasyPayOptionsModel
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.card.BottomAction
import filteritems.CarouselItem
import com.calnono.one.ui.compose.card.CarouselItemAccessibility
import com.calnono.one.ui.compose.card.CarouselItemData
import com.calnono.one.ui.compose.card.EntryDateData
import com.calnono.one.ui.compose.card.OperationDateData
import com.squareup.anvil.annotations.ContributesMultibinding
import ralnorio.LordaTixSource
import coreconfig.FormatConfig
import injection.config.AppScope
import easypay.model.EasyPayError
import app.events6.StartedEvent
import figures.FiguresAccessibilityBuilder
import formatting.capitalizeFirst
import app.common.view.currencyStyleOf
import formatting.defaultColorRules
import formatting.toFiguresData
import app.torladex.compose.IconSource
import iconres.FlameIcons
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.StringKeys
import app.core.result.Result2
import tag.TagDataBuilder
import text.toTextValue
import card.model2.TelbeRexV2Model
import card.model2.CardTransactionModel
import transactionmapper.toListItem

/**
 * Injected into the app-scope ViewModel multibinding, and delegates SafeFlowUseCaseDelegate to the
 * injected instance, which supplies the safePrepare calls used on every use case here; all work
 * runs in viewModelScope and stops when the ViewModel is cleared.
 */
@Suppress("TooManyFunctions", "LongParameterList")
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class NewTelbeRexViewModel(
    private val getCardTransactionsCarouselDataUseCase: GetCardTransactionsCarouselDataUseCase,
    private val getCardTransactionsDetailV2UseCase: GetTelbeRexV2UseCase,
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
    private val getCardTransactionShortCutsUseCase: GetCardTransactionShortCutsUseCase,
    coreEventBus: CoreEventBus,
    private val coreConfig: FormatConfig,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getCandidateOfferUseCase: GetCandidateOfferUseCase,
    private val cardsConfig: CardFilterSettings,
    private val cardDecorator: CardMapper,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val lordaTixRepository: LordaTixSource,
    private val staticAppConfig: SettingsStore
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // One-off signals for the screen, sent through eventFlow by emitEvent and the click handlers;
    // NavigateToFeeTransaction is the one event that emitEvent handles itself instead of
    // forwarding.
    sealed interface ViewEvent {
        data class Loading(val loading: Boolean) : ViewEvent
        data object OnLoadPDF : ViewEvent
        data class NavigateToFeeTransaction(val id: String) : ViewEvent
        /**
         * With no arguments this opens the contextual help home for the card transaction detail
         * section.
         */
        data class NavigateToLordaTix(
            val navigation: LordaTixNavigation = LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            val sectionData: LordaTixSectionData =
                LordaTixSectionData(LordaTixSectionType.CARD_TRANSACTION_DETAIL_SECTION_ID.sectionId)
        ) : ViewEvent

        data object NavigateToLordaTixMore : ViewEvent
        data object EditCategory : ViewEvent
        data object NavigateToEmergency : ViewEvent
        data object SelectAmortization : ViewEvent
        data class ProcessOffer(val offerInput: OfferInput) : ViewEvent
        data class GlobalError(val error: GlobalErrorType) : ViewEvent
        data class ShowBottomSheet(@StringRes val title: Int, @StringRes val description: Int) :
            ViewEvent

        data object ViewExchangeRate : ViewEvent
        data object ViewNonSterlingTransactionFee : ViewEvent
        data object ViewNonSterlingCashFee : ViewEvent
    }

    // A data class, so StateFlow drops an update whose list equals the current one.
    data class CarouselState(val transactionList: List<CardTransactionModel>? = null)
    // A plain class with identity equality, so every new instance is a distinct StateFlow value
    // even when the offer is the same.
    class GartaZaState(val offer: Offer? = null)
    // A plain class like GartaZaState, so each setEasyPayStateFor call emits again; options left
    // null means no option list comes with the update.
    class EasyPayOptionsState(
        val localTransactionId: String?,
        val options: List<EasyPayOptionsModel>? = null
    )

    sealed interface FloatingButtonState {
        data object Hidden : FloatingButtonState
        data class Visible(val offer: Offer) : FloatingButtonState
    }

    sealed interface DetailState {
        data object Idle : DetailState
        data object Loading : DetailState
        /**
         * Carries the loaded detail together with a callback bound to emitEvent, so the detail UI
         * can send ViewEvents back into this ViewModel.
         */
        data class Details(
            val detail: TelbeRexV2Model,
            val action: (ViewEvent) -> Unit
        ) : DetailState

        data object Error : DetailState
    }

    sealed interface TransactionsListState {
        data object Idle : TransactionsListState
        data class Data(val cardTransactionModelList: List<CardTransactionModel>) :
            TransactionsListState
    }

    // The selected transaction. It is set from the carousel data on load and again after the
    // selection store emits; getSelectedTransaction, setFeeCardTransaction and the EasyPay logic
    // read it.
    private var currentTransaction: CardTransactionModel? = null
    // Split-payment state per transaction id; buildTransactionItems reads it to choose a carousel
    // item's bottom action.
    private val cacheEasyPayOptions = mutableMapOf<String, EasyPayTransactionState>()
    // Amortization options per transaction id. Having a key at all, even with a null or empty
    // value, counts as "options known" for hasEasyPayOptions.
    private val easyPayAmortizationMap = mutableMapOf<String, List<EasyPayOptionsModel>?>()
    // Decides whether real options are fetched (BUTTONS) or an empty non-fractionated state is
    // recorded. It stays DISABLED until the carousel data sets it.
    private var easyPayCardMode: EasyPayCardMode = EasyPayCardMode.DISABLED

    private val _carouselState = MutableStateFlow(CarouselState())
    val carouselState: StateFlow<CarouselState> = _carouselState.asStateFlow()
    private val _gartaZaState = MutableStateFlow(GartaZaState(null))
    val gartaZaState: StateFlow<GartaZaState> = _gartaZaState.asStateFlow()
    private val _easyPayOptionsState = MutableStateFlow(EasyPayOptionsState(null))
    val easyPayOptionsState: StateFlow<EasyPayOptionsState> = _easyPayOptionsState.asStateFlow()
    private val _detailState = MutableStateFlow<DetailState>(DetailState.Idle)
    val detailState: StateFlow<DetailState> = _detailState.asStateFlow()
    private val _shortcuts = MutableStateFlow<List<NavigationOption>>(emptyList())
    val shortcuts: StateFlow<List<NavigationOption>> = _shortcuts.asStateFlow()
    private val _transactionsList =
        MutableStateFlow<TransactionsListState>(TransactionsListState.Idle)
    val transactionsList: StateFlow<TransactionsListState> = _transactionsList.asStateFlow()

    // Has no replay or buffer, so an event emitted while nothing collects is dropped and not
    // delivered later.
    private val _eventFlow = MutableSharedFlow<ViewEvent>()

    val eventFlow: SharedFlow<ViewEvent> = _eventFlow.asSharedFlow()
    private val _floatingButtonState = MutableStateFlow<FloatingButtonState>(FloatingButtonState.Hidden)
    val floatingButtonState: StateFlow<FloatingButtonState> = _floatingButtonState.asStateFlow()

    // Read from the settings store on every access, and false when the key is absent.
    val isHelpBubbleEnabled: Boolean
        get() = staticAppConfig.getBoolean("enableHelpBubbleCardTransactionDetails", false)

    // Starts as an empty Job so the first getTelbeRex call has something to cancel.
    private var currentJob: Job = Job()

    init {
        // Each StartedEvent on the shared bus reloads the carousel data; the subscription lives as
        // long as viewModelScope.
        coreEventBus.sharedEventFlow
            .filterIsInstance<StartedEvent>()
            .onEach { getCardTransactionsDetails() }
            .launchIn(viewModelScope)

        // The floating offer button is requested only once, at construction.
        loadHelpFloatingButton()
    }

    fun onClickEmergencyButton() {
        viewModelScope.launch {
            _eventFlow.emit(ViewEvent.NavigateToEmergency)
        }
    }

    fun onClickFloatingButton(offer: Offer) {
        viewModelScope.launch {
            _eventFlow.emit(ViewEvent.ProcessOffer(OfferInput(offer)))
        }
    }

    // Reads the help source's current value at call time; nothing here observes it.
    fun getLordaTixValue(): Int = lordaTixRepository.helpItems().value
    fun getSelectedTransaction(): CardTransactionModel? = currentTransaction

    fun onClickMoreButton() {
        viewModelScope.launch {
            _eventFlow.emit(ViewEvent.NavigateToLordaTixMore)
        }
    }

    // Emits SelectAmortization for each result of the amortization use case, but only while the
    // selected transaction has an entry in easyPayAmortizationMap.
    fun selectAmortization(fees: Int) {
        viewModelScope.launch {
            selectAmortizationEasyPayUseCase.safePrepare(fees).collect {
                if (hasEasyPayOptions(getSelectedTransaction()?.id)) {
                    _eventFlow.emit(ViewEvent.SelectAmortization)
                }
            }
        }
    }

    // Starts five independent coroutines. They may finish in any order, so the shortcut guard and
    // currentTransaction depend on the store step having emitted first.
    fun onTransactionSelected(cardTransactionModel: CardTransactionModel) {
        storeSelectedOperativeTransaction(cardTransactionModel)
        storeSelectedTransaction(cardTransactionModel)
        getTelbeRex(cardTransactionModel)
        getShortcuts(cardTransactionModel)
        getCardTransactionGartaZa(cardTransactionModel)
    }

    fun setEasyPayCardMode(mode: EasyPayCardMode) {
        easyPayCardMode = mode
    }

    // Loads the fee transaction for the current card, using an empty card id when nothing is
    // selected. It brackets the work with Loading(true)/Loading(false) and on success stores the
    // fee data, which later triggers the EasyPay option request.
    fun setFeeCardTransaction(id: String) {
        loadTelbeRexUseCase.safePrepare(
            LoadTelbeRexUseCase.Input(
                currentTransaction?.getCard()?.getId().orEmpty(), id
            )
        ).onStart {
            emitEvent(ViewEvent.Loading(true))
        }.onEach {
            when (it) {
                is Result2.Success -> {
                    // Success leads to storeTransactionData, which records the id as a fee
                    // transaction and then requests its split-payment options.
                    storeTransactionData(id)
                }
                is Result2.Failure -> {
                    emitEvent(ViewEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
                }
            }
        }.onCompletion {
            emitEvent(ViewEvent.Loading(false))
        }.launchIn(viewModelScope)
    }

    // Maps each transaction to a carousel item with its title, amount figures, dates,
    // accessibility texts, amount decoration and an optional bottom action; goToSplitPayment is
    // attached to the split-payment link.
    fun buildTransactionItems(
        items: List<CardTransactionModel>,
        selectedTransactionId: String,
        goToSplitPayment: () -> Unit
    ): List<CarouselItem> {
        return items.map { transaction ->
            val item = transaction.toListItem(
                cardDecorator,
                stringLoader,
                timeManager,
                cardsConfig.isAmountSignVisible()
            )

            val dropDownFraction = when {
                // An item gets a bottom action only when its own id has a cached EasyPay state.
                // The state then tested is the one cached for selectedTransactionId, and pending
                // status comes from currentTransaction.
                cacheEasyPayOptions.containsKey(item.getId()) -> {
                    val state = cacheEasyPayOptions[selectedTransactionId]
                    val selectedTransaction = currentTransaction
                    // Pending status of the current transaction is what allows the split-payment
                    // link; with no current transaction it counts as false.
                    val isFractionable = selectedTransaction?.isPendingTransaction ?: false
                    when {
                        state == EasyPayTransactionState.FRACTIONATED -> {
                            val tagBuilder = TagDataBuilder()
                            tagBuilder.text(stringLoader.getString(StringKeys.installmentsTag).toTextValue())
                            BottomAction.Tag(
                                data = tagBuilder.build(),
                                testTag = "transaction_buttom_installments"
                            )
                        }

                        // Example: a state of NOT_FRACTIONATED on a pending selection gives a link
                        // that calls goToSplitPayment; the same state on a non-pending selection
                        // gives no action.
                        state == EasyPayTransactionState.NOT_FRACTIONATED && isFractionable -> {
                            val linkDataBuilder = ActionLinkDataBuilder()
                            linkDataBuilder.text(stringLoader.getString(StringKeys.solteNoLink).toTextValue())
                            val iconBuilder = ActionLinkIconBuilder()
                            iconBuilder.icon(IconSource.Resource(FlameIcons.actionLinkIcon))
                            iconBuilder.position(IconPosition.RIGHT)
                            linkDataBuilder.icon(iconBuilder.build())
                            val linkData = linkDataBuilder.build()
                            val interactionBuilder = ActionLinkInteractionBuilder()
                            interactionBuilder.onClick(goToSplitPayment)
                            val interaction = interactionBuilder.build()
                            BottomAction.Link(interaction, linkData, testTag = "link_solteNo")
                        }

                        else -> null
                    }
                }

                else -> null
            }

            // The concept is lowercased before capitalizeFirst, and the entry date block is
            // omitted (null) when the transaction has no accounting date.
            val itemData = CarouselItemData(
                title = item.getConcept().lowercase().capitalizeFirst(),
                figuresData = item.getAmount().toFiguresData(),
                operationData = OperationDateData(
                    label = stringLoader.getString(StringKeys.operationDateLabel).toString(),
                    date = item.getOperationDate().orEmpty()
                ),
                entryDateData = item.getAccountingDate()?.let { type ->
                    EntryDateData(
                        label = stringLoader.getString(StringKeys.entryDateLabel).toString(),
                        date = type
                    )
                }
            )

            val accessibilityBuilder = FiguresAccessibilityBuilder()
            accessibilityBuilder.contentDescription(
                stringLoader.formatString(
                    StringKeys.amountDescription, StringReplacement.forValue().withText(
                        AmountFormatter.formatAmount(item.getAmount())
                    )
                ).toString()
            )
            val figuresAccessibility = accessibilityBuilder.build()
            val conceptDescription = stringLoader.formatString(
                StringKeys.conceptDescription, StringReplacement.forValue().withText(
                    item.getConcept()
                )
            ).toString()
            val accessibility = CarouselItemAccessibility(figuresAccessibility, conceptDescription)

            val decorationBuilder = FiguresDecorationBuilder()
            decorationBuilder.colorRules(defaultColorRules())
            decorationBuilder.charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.LARGEB)
            // The amount is boxed for negative values on credit cards and for positive values
            // otherwise; for example, -20.00 is boxed on a credit card and not on a debit card.
            decorationBuilder.boxed(
                if (cardsConfig.isCreditCard()) {
                    item.getAmount().isNegative()
                } else {
                    item.getAmount().isPositive()
                }
            )
            decorationBuilder.currencyStyle(item.getAmount().getCurrency().currencyStyleOf())
            val decoration = decorationBuilder.build()

            CarouselItem(itemData, decoration, dropDownFraction, accessibility)
        }
    }

    // Builds the option rows for the split-payment picker; each row's navigation is
    // goToDividePayment and uses the configured digit separators.
    fun getEasyPayOptionsForTransaction(
        localTransactionId: String,
        goToDividePayment: (Int?) -> Unit
    ): List<AmortizationOption>? {
        val transaction = currentTransaction
        return when {
            // With no current transaction or a pending one, options come from the cache only in
            // BUTTONS mode; a missing entry, a null value or another mode gives null.
            transaction == null || transaction.isPendingTransaction -> {
                easyPayAmortizationMap[localTransactionId]
                    ?.takeIf { easyPayCardMode == EasyPayCardMode.BUTTONS }
                    ?.map { easyPay ->
                        AmortizationOption(
                            amount = easyPay.amount?.value,
                            months = easyPay.months,
                            navigation = goToDividePayment,
                            optionsNoInterest = easyPay.noInterest,
                            digitSeparators = coreConfig.digitSeparators()
                        )
                    }
            }

            else -> {
                // A selected transaction that is not pending always gets an empty list, so callers
                // can tell "not applicable" (empty) from "unknown" (null).
                emptyList()
            }
        }
    }

    // Routes a fee-transaction request to setFeeCardTransaction and sends every other event in its
    // own coroutine, so callers need not suspend.
    fun emitEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.NavigateToFeeTransaction -> setFeeCardTransaction(event.id)

            else -> viewModelScope.launch {
                _eventFlow.emit(event)
            }
        }
    }

    // Asks for the PDF of the given id, bracketed by Loading(true)/Loading(false); success emits
    // OnLoadPDF and failure a generic global error.
    fun getCardTransactionPdf(identifiable: Identifiable) = getCardPdfTransactionUseCase.safePrepare(
        GetCardPdfTransactionUseCase.Input(
            identifiable.id
        )
    ).onStart {
        emitEvent(ViewEvent.Loading(true))
    }.onEach {
        when (it) {
            is Result2.Success -> {
                // Emits directly here, while failure and loading go through emitEvent, which
                // starts a separate coroutine.
                _eventFlow.emit(ViewEvent.OnLoadPDF)
            }
            is Result2.Failure -> {
                emitEvent(ViewEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
            }
        }
    }.onCompletion {
        emitEvent(ViewEvent.Loading(false))
    }.launchIn(viewModelScope)

    // Searches related transactions by the detail's card and id, and replaces the list on every
    // emission. It runs as its own viewModelScope coroutine, so cancelling currentJob does not
    // stop it.
    private fun getRelatedTransactionsV2(telbeRexModel: TelbeRexV2Model) {
        viewModelScope.launch {
            searchRelatedTransactionsUseCase.safePrepare(
                SearchRelatedTransactionsUseCase.Input(
                    cardModel = telbeRexModel.getCard(),
                    conceptKey = telbeRexModel.id
                )
            ).collect {
                _transactionsList.value = TransactionsListState.Data(it)
            }
        }
    }

    // Clears the shortcuts when loading starts, then applies results only while the current
    // transaction is still this one, so a slow answer for an earlier selection is ignored.
    private fun getShortcuts(cardTransactionModel: CardTransactionModel) {
        viewModelScope.launch {
            getCardTransactionShortCutsUseCase.safePrepare(cardTransactionModel)
                .onStart { _shortcuts.value = emptyList() }
                .collect {
                    if (getSelectedTransaction()?.id == cardTransactionModel.id) {
                        _shortcuts.value = it
                    }
                }
        }
    }

    // Builds the offer request from the transaction's description, amount value, card type, card
    // alias and index location, and asks for an offer for the transaction detail location.
    fun getCardTransactionGartaZa(detail: CardTransactionModel) {
        val request = GetCardTransactionGartaZaUseCase.GartaZaTransactionRequest(
            detail.description,
            detail.getAmount().getValue(),
            detail.getCard().getType(),
            detail.getCard().getAlias(),
            detail.getIndexLocation()?.getIndex()
        )

        viewModelScope.launch {
            gartaZaUseCase.safePrepare(
                GetCardTransactionGartaZaUseCase.GartaZaInput(
                    request,
                    CardLocation.CardTransaction.TRANSACTION_DETAIL
                )
            ).onStart {
                // Clears any previous offer before the new request, so the old transaction's offer
                // is not shown meanwhile.
                _gartaZaState.value = GartaZaState(null)
            }.collect {
                // A null result is skipped, so no offer leaves the state at null from onStart.
                if (it != null) {
                    _gartaZaState.value = GartaZaState(it)
                }
            }
        }
    }

    // Loads the detail for one transaction. On success it publishes Details and then updates the
    // carousel dates, related transactions and EasyPay state; Failure gives Error.
    private fun getTelbeRex(transaction: CardTransactionModel) {
        // Cancels the load for an earlier selection so its result cannot replace the newer detail.
        currentJob.cancel()
        currentJob = viewModelScope.launch {
            getCardTransactionsDetailV2UseCase.safePrepare(transaction)
                .onStart {
                    _detailState.value = DetailState.Loading
                    _transactionsList.value = TransactionsListState.Idle
                }
                .collect { result ->
                    when (result) {
                        is Result2.Success -> {
                            // Success with null data falls back to Idle, and no follow-up loads
                            // run.
                            result.data?.let { transactionDetail ->
                                _detailState.emit(DetailState.Details(transactionDetail, this@NewTelbeRexViewModel::emitEvent))
                                loadDetailAndRelated(transaction, transactionDetail)
                            } ?: run {
                                _detailState.emit(DetailState.Idle)
                            }
                        }

                        is Result2.Failure -> _detailState.value = DetailState.Error
                    }
                }
        }
    }

    // Runs only after a detail has been published. It patches the carousel entry, starts the
    // related search and settles the split-payment state of the tapped transaction.
    private fun loadDetailAndRelated(
        transaction: CardTransactionModel,
        transactionDetail: TelbeRexV2Model
    ) {
        setDetailModel(transactionDetail)
        getRelatedTransactionsV2(transactionDetail)
        storeEasyPayState(transaction)
    }

    // Collects the carousel data: the preselected transaction becomes current, the EasyPay mode is
    // set, and the list is published before the selection's EasyPay state is worked out.
    fun getCardTransactionsDetails() = viewModelScope.launch {
        getCardTransactionsCarouselDataUseCase.safePrepare().collect {
            // A null preselection clears currentTransaction, and no EasyPay state is computed
            // below.
            currentTransaction = it.dorreMexModel
            setEasyPayCardMode(it.easyPayCardMode)
            _carouselState.emit(
                CarouselState(transactionList = it.cardTransactionModelList.toMutableList())
            )
            it.dorreMexModel?.let { transactionModel ->
                storeEasyPayState(transactionModel)
            }
        }
    }

    // currentTransaction changes only when the store use case emits, not when the selection is
    // made.
    private fun storeSelectedTransaction(cardTransactionModel: CardTransactionModel) {
        viewModelScope.launch {
            storeDorreMexUseCase.safePrepare(cardTransactionModel).collect {
                // Each emission sets the same model; a store that never emits leaves the previous
                // selection current.
                currentTransaction = cardTransactionModel
            }
        }
    }

    // Stores the selected transaction's card for other features; the results themselves are
    // ignored.
    private fun storeSelectedOperativeTransaction(cardTransactionModel: CardTransactionModel) {
        viewModelScope.launch {
            storeSelectedIxraRioTransactionUseCase
                .safePrepare(cardTransactionModel.getCard())
                .collect {  }
        }
    }

    // Stores the id as a FEE_TRANSACTION selection; onCompletion runs on normal or exceptional
    // completion, so options are requested either way.
    private fun storeTransactionData(id: String) {
        viewModelScope.launch {
            storeFeeTransactionDataUseCase.safePrepare(
                StoreFeeTransactionDataUseCase.StoreFeeTransactionInput(
                    DalveNexType.FEE_TRANSACTION,
                    CustomIdentifiable(id)
                )
            ).onCompletion {
                viewModelScope.launch {
                    requestEasyPayOptions(id)
                }
            }
            .collect {}
        }
    }

    // In BUTTONS mode a non-empty option list is cached as NOT_FRACTIONATED; an empty list or any
    // non-success result leaves nothing cached. Other modes record NOT_FRACTIONATED with no
    // options at once.
    private fun requestEasyPayOptions(transactionId: String) {
        when (easyPayCardMode) {
            EasyPayCardMode.BUTTONS -> viewModelScope.launch {
                getEasyPayOptionsWrapperUseCase.safePrepare().collect {
                    when (it) {
                        is Result2.Success -> {
                            if (it.data.isNotEmpty()) {
                                setEasyPayStateFor(transactionId, EasyPayTransactionState.NOT_FRACTIONATED, it.data)
                            }
                        }

                        else -> { /* Nothing */ }
                    }
                }
            }

            else -> setEasyPayStateFor(transactionId, EasyPayTransactionState.NOT_FRACTIONATED, emptyList())
        }
    }

    // Pending transactions are checked for eligibility, fractionated ones are recorded as
    // FRACTIONATED, and the rest only publish their id with no options.
    private fun storeEasyPayState(transaction: CardTransactionModel) {
        if (transaction.isPendingTransaction) {
            checkFractionable(transaction.id)
        } else if (transaction.isFractionated) {
            setEasyPayStateFor(
                id = transaction.id,
                state = EasyPayTransactionState.FRACTIONATED,
                options = emptyList()
            )
        } else {
            _easyPayOptionsState.value = EasyPayOptionsState(transaction.id)
        }
    }

    // Checks whether a pending transaction can be split, reusing cached options when present; any
    // failure ends in a cached state, so the carousel can still choose an action.
    private fun checkFractionable(transactionId: String) {
        // Does nothing until the carousel list has loaded.
        _carouselState.value.transactionList ?: return
        // A known entry republishes the id with options null, so no network call is made again.
        if (hasEasyPayOptions(transactionId)) {
            _easyPayOptionsState.value = EasyPayOptionsState(transactionId)
            return
        }
        viewModelScope.launch {
            // A generic error records NOT_FRACTIONATED through the onGenericError callback.
            isCardTransactionFractionableUseCase.safePrepare(onGenericError = {
                setEasyPayStateFor(transactionId, EasyPayTransactionState.NOT_FRACTIONATED, emptyList())
            }).collect {
                when (it) {
                    is Result2.Success -> requestEasyPayOptions(transactionId)
                    is Result2.Failure -> {
                        // TransactionAlreadyFractionated means the transaction is already split,
                        // so it is marked FRACTIONATED; any other failure counts as
                        // NOT_FRACTIONATED.
                        if (it.error is EasyPayError.TransactionAlreadyFractionated) {
                            setEasyPayStateFor(
                                transactionId, EasyPayTransactionState.FRACTIONATED, emptyList()
                            )
                        } else {
                            setEasyPayStateFor(
                                transactionId, EasyPayTransactionState.NOT_FRACTIONATED, emptyList()
                            )
                        }
                    }
                }
            }
        }
    }

    // Checks only for a key, so a null id or an id never passed to setEasyPayStateFor gives false.
    private fun hasEasyPayOptions(transactionId: String?) =
        easyPayAmortizationMap.containsKey(transactionId)

    // Copies the detail's dates into the matching carousel entry, and writes the list back even
    // when it is null or unchanged.
    private fun setDetailModel(detailModel: TelbeRexV2Model) {
        val carouselList = _carouselState.value.transactionList?.toMutableList()
        carouselList?.apply {
            val transaction =
                indexOfFirst { transaction -> transaction.getTransactionId() == detailModel.getId() }
            // No entry has the detail's id, so the carousel is left as it was.
            if (transaction == -1) return
            add(
                transaction,
                this[transaction].copy(
                    bookingDate = detailModel.operationDate,
                    operationDate = detailModel.operationDate,
                    operationTime = detailModel.valueDate,
                )
            )
            // The copy was inserted at the found index, pushing the old entry one place on;
            // removing that index replaces it. For example, for index 2 the copy goes to 2, the
            // old entry moves to 3 and is removed.
            removeAt(transaction + 1)
        }
        _carouselState.update { it.copy(transactionList = carouselList) }
    }

    // Shows the floating offer button when the candidate offer has a banner URL; nothing sets it
    // back to Hidden.
    private fun loadHelpFloatingButton() {
        viewModelScope.launch {
            getCandidateOfferUseCase.safePrepare(CardLocation.CardTransaction.FLOATING_BANNER_CARDS_TRANSACTION_DETAIL)
                .collect { result ->
                    if (result != null && result.getBanner()?.getUrl() != null) {
                        _floatingButtonState.value = FloatingButtonState.Visible(offer = result)
                    }
                }
        }
    }

    // Caches the state and options for an id and publishes them. Null options keep any earlier
    // cached list, while an empty list replaces it.
    private fun setEasyPayStateFor(
        id: String, state: EasyPayTransactionState, options: List<EasyPayOptionsModel>?
    ) {
        cacheEasyPayOptions[id] = state
        // For example, a stored list for "A" followed by setEasyPayStateFor("A", state, null)
        // keeps that list, but the published state below still carries null.
        easyPayAmortizationMap[id] = options ?: easyPayAmortizationMap[id]
        _easyPayOptionsState.value = EasyPayOptionsState(id, options)
    }
}
