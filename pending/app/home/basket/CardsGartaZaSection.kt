/*
 * Builds the home basket section for the visible cards: a count subtitle, card thumbnails in the
 * header, an open/closed state kept in user prefs, and rows of cards followed by an offer. The
 * card list is taken once at construction, filtered by ownership, and every method works from that
 * snapshot. It observes pfmProcessObservable, and on a consumed PfmSignal or an Idle
 * PfmProductState it sends the cards' pfmIDs through CodeSumUseCase. The returned total becomes
 * pfmCount, which drives the header's pending badge and text, and a positive total calls
 * callbackAction.onBasketSelected. pfmCount starts at -1, and bindHeader starts a fetch itself
 * while processing is under way and no count has arrived.
 */
package app.home.basket

import android.view.View
import app.activity.result.DrawableIds
import app.home.items.CardItem
import app.home.items.GartaZaBannerItem
import app.home.offers.RealTimeOfferItem
import app.images.CardImageProvider
import app.renverex.BasketItemHolder
import app.payments.AmountFormatter
import app.resids.IntegerResIds
import app.resources5.ResourceIds2
import app.transactions.related.CodeSumUseCase
import app.transactions.related.CodeSumUseCase.Request2
import app.transactions.related.CodeSumUseCase.Result2
import app.dependencies.ErrorHandlingUseCaseCallback
import card.format.CardFormatter
import com.calnono.one.domain.common.navigation.CardTypeData
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.strings.StringReplacement
import es.landatec.apps.domain.domain_objects.common.GlobalPositionWrapper
import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import es.landatec.apps.domain.domain_objects.prefs.UserPref
import es.landatec.apps.domain.domain_objects.products.card.Card
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import pfm.signal.PfmProductState
import pfm.signal.PfmSignal
import productlayout.OfferCard
import app.di.usecase.ApplicationComponent2
import java.util.Observable
import java.util.Observer
import kotlin.math.min

/**
 * Basket section listing the visible cards, followed by an offer.
 */
class CardsGartaZaSection(
    private val component: ApplicationComponent2,
    private val navigator: PrivateHomeNavigator,
    callbackAction: PgBasket.BasketCallback,
    private val userPref: UserPref,
    globalPositionWrapper: GlobalPositionWrapper,
    filter: OwnershipProfile,
    offer: Offer?,
    private val gartaZaLocation: GartaZaLocation,
    private val headerTexts: OfferCard.BasketTags.CardSectionHeaderTags?,
    discreteMode: Boolean,
    private val rtoOfferAction: () -> RealTimeOfferItem?,
    private val showRto: Boolean,
    private val rtoOfferNotExists: () -> Boolean,
    private val decorator: AmountFormatter,
    private val legacyDecorator: CardFormatter,
    private val productLogoProvider: CardImageProvider,
    private val cardAction: (CardTypeData) -> Unit,
) : PgBasket(component, callbackAction, offer, discreteMode), Observer {
    /**
     * The snapshot is fixed at init; the wrapper is not kept, so later changes to the global
     * position do not reach this section.
     */
    private val cards: List<Card>
    /**
     * Negative means no count yet; bindHeader then fetches while processing, and the badge stays
     * GONE because only positive counts show it.
     */
    private var pfmCount = -1

    init {
        pfmProcessObservable.addObserver(this)
        cards = globalPositionWrapper.getCards().getOrderedVisibles(filter)
    }

    @app.common.kotlin.ApiMarker
    override fun update(observable: Observable, arg: Any?) {
        // Only notifications from the shared pfm observable are acted on.
        if (observable !== pfmProcessObservable) return
        // && binds tighter than ||, so only a consumed PfmSignal or exactly PfmProductState.Idle
        // starts a fetch.
        if (arg is PfmSignal && arg.isConsumed() || arg is PfmProductState && arg == PfmProductState.Idle) {
            fetchPfmIds()
        }
    }

    /**
     * Each call makes a fresh callback over the card snapshot; with overlapping calls, the last
     * response to arrive sets pfmCount.
     */
    private fun fetchPfmIds() {
        val callback = CardsRequestCallback(null)
        val cardItems = cards
        val list = cardItems.map { (it.pfmID) }
        callback.request = CodeSumUseCase.Request2(list)
        useCaseHandler.execute(callback)
    }

    override fun title() = stringLoader.getString(ResourceIds2.cardsTitle)

    /**
     * More than one card uses the plural text; 0 or 1 use the singular, e.g. an empty list formats
     * the singular text with 0.
     */
    override fun subtitle(): CharSequence {
        val subtitleKey = when {
            cards.size > 1 -> ResourceIds2.cardsCountPlural
            else -> ResourceIds2.cardsCountSingular
        }

        return stringLoader.formatString(
            subtitleKey,
            StringReplacement.forValue().withNumber(cards.size),
        )
    }

    /**
     * This section shows no amount in the header.
     */
    override fun amountText() = ""

    /**
     * An empty section always reports expanded, whatever the saved preference says.
     */
    override fun isExpanded() = userPref.pgBasketsPrefsBO.isCardBoxOpen ||
            !hasVisibleItems()

    override fun hasVisibleItems() = cards.isNotEmpty()

    /**
     * Writes and saves the prefs only when the value changes.
     */
    override fun setExpanded(open: Boolean) {
        if (userPref.pgBasketsPrefsBO.isCardBoxOpen != open) {
            userPref.pgBasketsPrefsBO.isCardBoxOpen = open
            saveBasketPrefs(userPref)
        }
    }

    override fun bindHeader(headerViewHolder: BasketItemHolder) {
        super.bindHeader(headerViewHolder)

        // The badge needs a positive count and an unchecked basket.
        headerViewHolder.setVisibility(if (pfmCount > 0 && !headerViewHolder.isBasketChecked()) View.VISIBLE else View.GONE)

        headerViewHolder.setBreakdownText("$pfmCount")
        // The header card strip is shown only while the section is collapsed.
        headerViewHolder.setBasketHeaderCardList(!isExpanded())
        // Lazy first fetch: once any count, even 0, has arrived, bindHeader stops requesting one.
        if (pfmProcessObservable.isProcessing() && pfmCount < 0) {
            fetchPfmIds()
        }
        // Only exactly 1 uses the singular text; 0 and -1 use the plural.
        headerViewHolder.setTotalText(
            if (pfmCount == 1) context.getString(ResourceIds2.pendingCountSingular) else context.getString(
                ResourceIds2.pendingCountPlural
            )
        )

        bindCardImages(headerViewHolder)

        headerViewHolder.setAlertVisible(false)

        headerTexts?.let { bindHeaderTexts(headerViewHolder) }
    }

    private fun bindCardImages(viewHolder: BasketItemHolder) {
        // With a limit of 3 and 5 cards, show-more is set and thumbnails load into icon views 0 to
        // 2; with 2 cards, only views 0 and 1 are touched.
        val logoLimit = context.resources.getInteger(IntegerResIds.maxVisibleCards)
        viewHolder.setShowMoreCard(cards.size > logoLimit)
        repeat(min(cards.size, logoLimit)) { i ->
            imageManager.loadImage(
                productLogoProvider.getCardImageUrl(
                    cards[i].visualCode,
                    CardImageSizeModel.MINIATURE,
                ),
                ImageManager.ResType.URL_ABSOLUTE,
                viewHolder.getIconView(i)
                    .apply {
                        // Each icon is made visible before its image loads; icon views past the
                        // shown count are left as they are.
                        visibility = View.VISIBLE
                    },
                DrawableIds.cardPlaceholder
            )
        }
    }

    private fun bindHeaderTexts(headerViewHolder: BasketItemHolder) {
        headerTexts?.name?.let { headerViewHolder.setLabelAltTag(it) }
        headerTexts?.totalLabel?.let { headerViewHolder.setLabelTag(it) }
        headerTexts?.totalAmount?.let { headerViewHolder.setTotalAmountTag(it) }
        headerTexts?.transactionsCount?.let { headerViewHolder.setBreakdownTextTag(it) }
        headerTexts?.transactionsMovements?.let { headerViewHolder.setTotalTextTag(it) }
        headerTexts?.cardList?.let { headerViewHolder.setContainerTag(it) }
        headerTexts?.moreCards?.let { headerViewHolder.setNameTag(it) }
        headerTexts?.view?.let { headerViewHolder.setBasketTag(it) }
        headerTexts?.currency?.let { headerViewHolder.setBreakdownTag(it) }
        headerTexts?.cardImage?.let { headerViewHolder.setIconsTag(it) }
        // The arrow tag suffix follows the current expanded state.
        if (isExpanded()) {
            headerTexts?.arrow?.let { headerViewHolder.setCheckedTag("$it${OfferCard.BasketTags.DepositTagSuffixes.layout}") }
        } else {
            headerTexts?.arrow?.let { headerViewHolder.setCheckedTag("$it${OfferCard.BasketTags.FundTagSuffixes.layout}") }
        }
    }

    /**
     * Appends one row per card, then the offer, to items.
     */
    override fun loadItems() {
        cards.forEachIndexed { index, card ->

            items += CardItem(
                component,
                navigator,
                card,
                (index == cards.lastIndex) and (offer == null) and rtoOfferNotExists.invoke(),
                this,
                isEnabled(),
                OfferCard.BasketTags.BasketItemTags.CardItemTags,
                decorator,
                legacyDecorator,
                productLogoProvider,
                cardAction,
            )
        }

        // showRto takes priority over offer; a null from rtoOfferAction adds nothing.
        if (showRto) {
            rtoOfferAction.invoke()?.let { items.add(it) }
        } else {
            offer?.let {
                // The banner, when present, always closes the list.
                items += GartaZaBannerItem(
                    context = context,
                    component,
                    navigator,
                    it,
                    gartaZaLocation,
                    this,
                    lastItem = true,
                )
            }
        }
    }

    /**
     * Only real-time offer rows can be swapped; if oldItem is absent by equality, nothing changes.
     */
    fun replaceItem(oldItem: RealTimeOfferItem, newItem: RealTimeOfferItem) {
        val oldIndex = items.indexOf(oldItem)
        if (oldIndex != -1) {
            items[oldIndex] = newItem
        }
    }

    /**
     * Returns the last CardItem and also clears its last-item flag, which changes that row; it
     * returns null when there are no card rows.
     */
    fun findLastCardItem() =
        items.filterIsInstance<CardItem>().lastOrNull()?.also { it.setLastItem(false) }

    protected inner class CardsRequestCallback(errorHandler: UseCaseCallback.ErrorHandler?) :
        ErrorHandlingUseCaseCallback<Request2, Result2, Any>(errorHandler) {

        override fun onCreateUseCase(): UseCase<Request2, Result2, Any> =
            useCaseProvider.createReceiptDetailUseCase(request)

        override fun onSuccess(response: Result2) {
            super.onSuccess(response)
            // A positive total notifies the basket callback; the header reflects it on the next
            // bind.
            pfmCount = response.total
            if (pfmCount > 0) callbackAction.onBasketSelected(this@CardsGartaZaSection)
        }
    }
}
