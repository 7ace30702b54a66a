/*
 * Drives a card's next-settlement screen by merging several use-case flows into one StateFlow of a
 * compose model. It loads the selected card with its contract key, then the card detail, then the
 * next-settlement detail. FAQs and the current payment method load in their own flows, and each
 * changes only its own fields through update/copy. When loading fails, onError fetches the
 * associated cards and picks a header and a selector layout from how many there are. Card clicks
 * go back through selectCard into the same detail path.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.domain.model.bratator.PaymentMethod
import com.calnono.one.cards.domain.repository.selector.StoreSelectedCardUseCase
import com.calnono.one.cards.domain.usecase.detail.BaseCardDetailUseCase
import com.calnono.one.cards.domain.usecase.bratator.GetCurrentPaymentMethodUseCase
import com.calnono.one.cards.domain.usecase.nextsettlement.GetCardNextSettlementAssociatedUseCase
import com.calnono.one.cards.domain.usecase.nextsettlement.GetCardNextSettlementDetailUseCase
import com.calnono.one.cards.domain.usecase.nextsettlement.GetCardNextSettlementFaqsUseCase
import com.calnono.one.cards.domain.usecase.nextsettlement.GetSelectedCardWithContractUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.extension.TypeScale
import com.squareup.anvil.annotations.ContributesMultibinding
import app.cards.model.CardModel
import app.cards.model.DetailedCardSummary
import app.cards.model2.AssociatedCardsDataModel
import settlement.CardSettlementDetail
import settlement.NextSettlementData
import app.cards.model2.NextSettlementTransactionModel
import app.core.result.Result2
import carddropdown.CardDropDownMenuItem
import carddropdown.CardSelectorItem
import carddropdown.CardsSwitchItem
import app.bills.state.PaymentOption
import gp.decorator.CardDecorator
import app.resources5.LocalizedStrings as StringLoader
import app.cards.tracker.CardsTracker
import app.events6.ErrorEvent
import injection.config.AppScope
import app.datetime.formatDateText
import app.common.view.formatAmountText
import app.common.view.replaceRangeWithStars

import java.math.BigDecimal
import java.util.Date

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Registered as a ViewModel multibinding in the app scope; delegating SafeFlowUseCaseDelegate is
 * what supplies the safePrepare calls used on every use case below.
 */
@ContributesMultibinding(AppScope::class, ViewModel::class)
class CardNextSettlementViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val getSelectedCardUseCase: GetSelectedCardWithContractUseCase,
    private val getCardDetailUseCase: BaseCardDetailUseCase,
    private val getCurrentPaymentMethodUseCase: GetCurrentPaymentMethodUseCase,
    private val getCardNextSettlementAssociatedUseCase: GetCardNextSettlementAssociatedUseCase,
    private val getCardNextSettlementDetailUseCase: GetCardNextSettlementDetailUseCase,
    private val getCardNextSettlementFaqsUseCase: GetCardNextSettlementFaqsUseCase,
    private val cardDecorator: CardDecorator,
    private val storeSelectedCardUseCase: StoreSelectedCardUseCase,
    private val stringLoader: StringLoader,
    private val timeManager: TimeManager,
    private val coreEventBus: CoreEventBus,
    private val cardsTracker: CardsTracker
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The card model paired with its contract key. getInfo and selectCard set it, and the selector
     * builders use it to find which entry is current.
     */
    private var selectedCard: Pair<CardModel, String>? = null
    /**
     * Positions coming from the switch and selector clicks index straight into this list. It
     * starts empty, so those clicks need entries at the given positions.
     */
    private var associatedCards: List<Pair<CardModel, String>> = emptyList()

    /**
     * A key with a null value records a failed load for that PAN, which is different from a PAN
     * that was never loaded.
     */
    private val cardDetailsByPan = mutableMapOf<String, CardSettlementDetail?>()
    /**
     * Written here only with null, when the card detail fails.
     */
    private val ibanByPan = mutableMapOf<String, IbanModel?>()

    /**
     * Every change goes through update with copy, so concurrent flows merging their own fields
     * don't lose each other's writes.
     */
    private val uiStateFlow = MutableStateFlow(CardNextSettlementComposeModel())
    val uiState: StateFlow<CardNextSettlementComposeModel> = uiStateFlow.asStateFlow()

    /**
     * Created with default settings (no replay, no buffer): emit suspends until current
     * subscribers take the value, and with no subscribers the value is dropped.
     */
    private val navigationFlowChannel = MutableSharedFlow<Pair<InternalNavigation, NavigationData>>()
    val navigationFlow: SharedFlow<Pair<InternalNavigation, NavigationData>> =
        navigationFlowChannel.asSharedFlow()

    /**
     * Holds the options from the last successful settlement response; setNavigationOptions and
     * getNavigationOptions read and write it.
     */
    private var navigationOptions: List<NavigationOption> = emptyList()

    /**
     * Screen entry point. Each emission of the selected card restarts the detail chain, and each
     * call launches new collectors, so repeated calls run duplicate loads.
     */
    fun getInfo() {
        getSelectedCardUseCase.safePrepare()
            .onEach { pair ->
                selectedCard = pair
                getCardDetail(pair.first, pair.second)
            }.launchIn(viewModelScope)
        // FAQs are requested alongside the card chain and do not wait for it.
        requestFaqs()
    }

    private fun requestFaqs() {
        // All three error callbacks are empty, so a failed FAQ load leaves the state as it was.
        getCardNextSettlementFaqsUseCase.safePrepare(
            onGenericError = {},
            onUnauthorized = {},
            onNetworkUnavailable = {}
        ).onEach {
            // Every FAQ starts collapsed (false), and clicks are routed to onFaqItemClick.
            uiStateFlow.update { currentState ->
                currentState.copy(
                    faqComposeModel = FaqComposeModel(
                        faqsItems = it.map { faqItem -> FaqItem(faqItem, false) },
                        onFaqClick = ::onFaqItemClick
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Fire-and-forget: the stored result isn't observed, and the detail load doesn't wait for it.
     */
    private fun storeCard(cardModel: CardModel) {
        storeSelectedCardUseCase.safePrepare(cardModel).launchIn(viewModelScope)
    }

    /**
     * selectedCard is assigned before getCardDetail runs, so the selector index built later in
     * onError points at the new card.
     */
    private fun selectCard(newCard: Pair<CardModel, String>) {
        coreEventBus.post(ErrorEvent)
        selectedCard = newCard
        storeCard(newCard.first)
        getCardDetail(newCard.first, newCard.second)
    }

    /**
     * The detail use case receives no card argument. card and contractPK are used only to key the
     * PAN caches and to build the fallback header.
     */
    private fun getCardDetail(card: CardModel, contractPK: String) {
        getCardDetailUseCase.safePrepare()
            .onStart {
                // The loader is shown when collection starts; in this class it is hidden only from
                // the catch in onError.
                showLoading(true)
            }.onEach {
                // Runs on every detail emission, whether it succeeded or failed.
                requestCurrentPaymentMethod()
                when (it) {
                    is Result2.Success -> {
                        // If the detail isn't a DetailedCardSummary, the cast yields null and this
                        // emission does nothing further.
                        val cardSummary = it.data.detail as? DetailedCardSummary

                        cardSummary?.let { details ->
                            getNextSettlementDetailFlow(card, details, contractPK)
                        }
                    }

                    is Result2.Failure -> {
                        // Both caches are set to null for the PAN before the fallback screen is
                        // built.
                        cardDetailsByPan[card.pan] = null
                        ibanByPan[card.pan] = null
                        onError(card, contractPK = contractPK)
                    }
                }

            }.launchIn(viewModelScope)
    }

    /**
     * Generic and network errors go to onError. Any other non-success result is ignored by the
     * early return below.
     */
    private fun getNextSettlementDetailFlow(card: CardModel, cardDetail: DetailedCardSummary, contractPK: String) {
        getCardNextSettlementDetailUseCase.safePrepare(
            card,
            onGenericError = {
                onError(card, contractPK = contractPK)
            },
            onNetworkUnavailable = {
                onError(card, contractPK = contractPK)
            }
        ).onEach {
            if (it !is Result2.Success) return@onEach
            val next = it.data
            cardDetailsByPan[card.pan] = next.detail
            // Stores the response's options so that getNavigationOptions can return them.
            this.setNavigationOptions(next.options)
            // The settlement detail is always null, so this dereference fails.
            next.detail!!
        }.launchIn(viewModelScope)
    }

    /**
     * Builds the fallback screen. Every caller in this class passes only card and contractPK, so
     * the date is null, the options are empty and the amount is zero.
     */
    private fun onError(
        card: CardModel,
        dateForOptions: Date? = null,
        options: List<NavigationOption> = emptyList(),
        contractPK: String,
        amountModel: AmountModel = AmountModel(BigDecimal.ZERO)
    ) {
        getCardNextSettlementAssociatedUseCase.safePrepare(
            GetCardNextSettlementAssociatedUseCase.Input(card)
        ).onEach { associatedCardList ->
            uiStateFlow.update {
                // The header gets an empty date text and the formatted amount (zero by default).
                it.copy(
                    headerItem = buildCardSummary(
                        card,
                        associatedCardList,
                        "",
                        contractPK,
                        amountModel
                    )
                )
            }

            // With empty options this call changes nothing, because applyNavigationOptions skips
            // empty lists.
            applyNavigationOptions(null, options, dateForOptions)
            // The layout depends on the count. Three or more cards get a dropdown, exactly two get
            // a switch, and zero or one get no selector. Both selector cases show a Loading
            // movements state, while the no-selector case shows Error.
            if (associatedCardList.size > 2) {
                uiStateFlow.update {
                    it.copy(
                        cardAssociatedItem = CardAssociatedComposeModel(
                            CardSelectionItem.CardSelector(
                                carouselItemsList = createCardDropDownMenuItem(associatedCardList),
                                amount = getAmountPlaceholderText()
                            ),
                            transactionsInfo = getTransactionsStatus(emptyList())
                        )
                    )
                }
            } else if (associatedCardList.size == 2) {
                uiStateFlow.update {
                    it.copy(
                        cardAssociatedItem = CardAssociatedComposeModel(
                            CardSelectionItem.CardSwitch(
                                firstOption = createCardSwitchItem(associatedCardList),
                                amount = getAmountPlaceholderText()
                            ),
                            transactionsInfo = getTransactionsStatus(emptyList())
                        )
                    )
                }
            } else {
                uiStateFlow.update {
                    it.copy(
                        cardAssociatedItem = CardAssociatedComposeModel(
                            null,
                            transactionsInfo = getTransactionsInfo(emptyList())
                        )
                    )
                }
            }
        }.catch { showLoading(false) }.launchIn(viewModelScope)
    }

    /**
     * Decorates each option into a UI item. An empty list leaves the previous optionItems in
     * place.
     */
    private fun applyNavigationOptions(
        data: NextSettlementData?,
        options: List<NavigationOption>,
        date: Date?,
        isAdditionalCard: Boolean = true
    ) {
        if (options.isNotEmpty()) {
            val optionItems = options.map { option ->
                val item = cardDecorator.decorate(option)
                // The pay later option is always marked unavailable.
                if (option.navigation == BrilaTo.CARD_NEXT_SETTLEMENT_PAY_LATER) {
                    if (!isAdditionalCard) {
                        option.isAvailable
                    }
                    option.isAvailable = false
                }
                item
            }
            uiStateFlow.update { it.copy(optionItems = optionItems) }
        }
    }

    /**
     * Two or more associated cards give a contract header; otherwise a single-card header uses the
     * card's alias and image. Missing alias or image become empty strings.
     */
    private fun buildCardSummary(
        cardModel: CardModel,
        associatedCardList: List<AssociatedCardsDataModel>,
        dateFromTo: String = "",
        contractPK: String?,
        amountModel: AmountModel,
    ): SettlementHeaderItem {
        return if (associatedCardList.size > 1) {
            // Keeps the last five characters of the contract key, masks a leading range with
            // replaceRangeWithStars, then collapses each "***" into one star. A null key gives an
            // empty string.
            val contractNumber = contractPK?.takeLast(5)
                ?.replaceRangeWithStars(0, 1)
                ?.replace("***", "*") ?: ""

            SettlementHeaderItem.AssociatedCard(
                previousBillingDate = dateFromTo,
                previousAmount = formatAmount(amountModel),
                numberContract = contractNumber
            )
        } else {
            SettlementHeaderItem.SingleCard(
                previousBillingDate = dateFromTo,
                previousAmount = formatAmount(amountModel),
                cardAlias = cardModel.alias.orEmpty(),
                cardImageUrl = cardModel.miniatureImageUrl.orEmpty()
            )
        }
    }

    /**
     * Half-scaled format, with negative amounts shown in red.
     */
    private fun formatAmount(amount: AmountModel): CharSequence = amount.formatAmountText(
        typeScale = TypeScale.HALF_SCALED,
        negativeIsRed = true
    )

    /**
     * If the method maps to null (UNDEFINED), the state is left unchanged and any earlier payment
     * item stays on screen.
     */
    private fun requestCurrentPaymentMethod() {
        getCurrentPaymentMethodUseCase.safePrepare()
            .onEach { paymentMethod ->
                getPaymentMethodItem(paymentMethod.paymentMethod, paymentMethod.description)?.let { item ->
                    uiStateFlow.update { it.copy(paymentTypeItem = NextSettlementSource(item)) }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * true calls showCustom, false calls showDelay; both run in a coroutine on viewModelScope.
     */
    fun showLoading(show: Boolean) {
        viewModelScope.launch {
            if (show) {
                loadingViewModelManager.showCustom()
            } else {
                loadingViewModelManager.showDelay()
            }
        }
    }

    /**
     * true selects index 0 and false selects index 1. associatedCards must hold at least two
     * entries, or an IndexOutOfBoundsException is thrown.
     */
    fun onClickCardSwitch(isFirstCardClicked: Boolean) {
        val newCardSelected = if (!isFirstCardClicked) {
            associatedCards[1]
        } else {
            associatedCards[0]
        }
        selectCard(newCardSelected)
    }

    /**
     * The position is used as an index with no range check.
     */
    fun onClickCardSelector(position: Int) {
        val newCardSelected = associatedCards[position]
        selectCard(newCardSelected)
    }

    /**
     * Every item is returned as is. Tracking fires only when isExpanded is true, for the item at
     * position.
     */
    fun onFaqItemClick(position: Int, isExpanded: Boolean) {
        val currentList = uiStateFlow.value.faqComposeModel?.faqsItems
            ?.mapIndexed { itemIndex, item ->
                if (isExpanded && itemIndex == position) {
                    trackFaqDropdown(
                        question = stringLoader.getText(item.faqModel.question).toString(),
                        answer = stringLoader.getText(item.faqModel.answer).toString()
                    )
                }
                item
            }

        // If there is no FAQ model, currentList is null and no update happens.
        currentList?.let {
            uiStateFlow.update { compose ->
                compose.copy(
                    faqComposeModel = compose.faqComposeModel?.copy(
                        faqsItems = it
                    )
                )
            }
        }
    }

    fun setNavigationOptions(options: List<NavigationOption>) {
        navigationOptions = options
    }

    fun getNavigationOptions(): List<NavigationOption> = navigationOptions

    /**
     * The regex takes the first number in the description. For example, "Pay 30.5 each month"
     * gives "30.5", ".5" gives ".5", and text with no digits gives "". Only the deferred and
     * fixed-fee options use that value.
     */
    private fun getPaymentMethodItem(
        paymentMethod: PaymentMethod,
        description: String?
    ): PaymentOption? {
        val regex = Regex("(?:\\d+(?:\\.\\d*)?|\\.\\d+)")
        val value = regex.find(description.orEmpty())?.value.orEmpty()
        return when (paymentMethod) {
            PaymentMethod.IMMEDIATE_PAYMENT -> PaymentOption.InmediatePayment()
            PaymentMethod.MONTHLY_PAYMENT -> PaymentOption.MonthlyPayment()
            PaymentMethod.DEFERRED_PAYMENT -> PaymentOption.DeferredPayment(value = value)
            PaymentMethod.MINIMUM_PAYMENT -> PaymentOption.MinimumPayment()
            PaymentMethod.FIXED_FEE -> PaymentOption.FixedFee(value = value)
            PaymentMethod.UNDEFINED -> null
        }
    }

    /**
     * Zero with an empty currency, unscaled, used as the amount while the real figure is unknown.
     */
    private fun getAmountPlaceholderText(): CharSequence = AmountModel(BigDecimal.ZERO, CurrencyModel.EMPTY)
        .formatAmountText(
            typeScale = TypeScale.NO_SCALED,
            negativeIsRed = true
        )

    /**
     * Shows at most the first two transactions. For example, five transactions give two rows, each
     * with a D_MMM_YYYY date, a name and a red-when-negative amount. An empty list gives Error.
     */
    private fun getTransactionsInfo(finalListTransactions: List<NextSettlementTransactionModel>) =
        if (finalListTransactions.isNotEmpty()) {
            CardMovementsModel.ShowMovementsList(
                movements = finalListTransactions.take(2)
                    .map {
                        CardMovementItem(
                            dateText = formatDateText(
                                timeManager = timeManager,
                                date = it.date,
                                timeFormat = TimeManager.TimeFormat.D_MMM_YYYY,
                                stringLoader = stringLoader
                            ),
                            movementName = it.name,
                            movementAmount = it.amount.formatAmountText(
                                negativeIsRed = true
                            )
                        )
                    }
            )
        } else {
            CardMovementsModel.Error
        }

    /**
     * A non-empty list hides the movements; an empty list shows Loading. Callers here always pass
     * an empty list.
     */
    private fun getTransactionsStatus(finalListTransactions: List<NextSettlementTransactionModel>) =
        if (finalListTransactions.isNotEmpty()) {
            CardMovementsModel.HideMovementsList
        } else {
            CardMovementsModel.Loading
        }

    /**
     * The carousel is built from associatedCardList, but its index is looked up in associatedCards
     * by card id. indexOfFirst returns -1 when nothing matches.
     */
    private fun createCardDropDownMenuItem(associatedCardList: List<AssociatedCardsDataModel>): CardDropDownMenuItem {
        val carouselList = associatedCardList.map {
            CardSelectorItem(
                it.cardModel.miniatureImageUrl.orEmpty(),
                it.cardModel.alias.orEmpty()
            )
        }
        val carouselIndex = associatedCards.indexOfFirst {
            selectedCard?.first?.id == it.first.id
        }
        val item = CardDropDownMenuItem(
            carouselItemsList = carouselList,
            carouselIndex = carouselIndex,
            onClick = ::onClickCardSelector
        )
        return item
    }

    /**
     * Reads positions 0 and 1 of associatedCardList, so the list needs at least two entries.
     * isFirstOptionSelected is true only when the selected card sits at index 0 of
     * associatedCards; a -1 result gives false.
     */
    private fun createCardSwitchItem(associatedCardList: List<AssociatedCardsDataModel>): CardsSwitchItem {
        val selectedCardIndex = associatedCards.indexOfFirst {
            selectedCard?.first?.id == it.first.id
        }
        val item = CardsSwitchItem(
            isFirstOptionSelected = selectedCardIndex == 0,
            firstCardInfo = Pair(
                associatedCardList[0].cardModel.alias,
                associatedCardList[0].cardModel.miniatureImageUrl
            ),
            secondCardInfo = Pair(
                associatedCardList[1].cardModel.alias,
                associatedCardList[1].cardModel.miniatureImageUrl
            ),
            onClick = ::onClickCardSwitch
        )
        return item
    }

    private fun trackFaqDropdown(question: String, answer: String) {
        // Answers are cut to their first 100 characters, so a 250-character answer is sent as 100;
        // a shorter answer is sent whole.
        val displayedAnswer = if (answer.length > 100) answer.substring(0, 100) else answer
        cardsTracker.trackFaqDropdown(question, displayedAnswer)
    }
}
