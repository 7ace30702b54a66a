/*
 * Presents one card as a home-list row: bindViewHolder fills a CreditCardHolder with alias,
 * balance, activation banner, optional credit-limit progress, detail text, logo, state-dependent
 * colours, a pending count and optional tags. The count starts at -1 and is loaded through
 * PfmUseCaseCallback in two cases: when pfmProcessObservable reports this card as processing
 * during a bind, or when update() receives a PfmCardSignal for card.pfmID. A positive result is
 * reported to callbackAction.onItemUpdated, and bindPayloads can then redraw just the last-item
 * indicator and the count. Clicks are tracked and, by view id, run either the product action,
 * whose success invokes action with a CardTypeData, or the product use case.
 */
package app.home.items

import amountformat.formatAmountOr
import android.view.View
import android.view.ViewGroup
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.di.usecase.ApplicationComponent2
import app.dependencies.ErrorHandlingUseCaseCallback
import app.home.offers.ClassicPGItemViewModel
import app.images.CardImageProvider
import app.payments.AmountFormatter
import app.renverex.CreditCardHolder
import app.resids.LayoutIds
import app.resids.ResourceIds
import app.resources5.ResourceIds2
import app.transactions.related.CodeValueUseCase
import card.format.CardFormatter
import cardFormat.formatCardAmount
import cardFormat.toCardTypeModel
import com.calnono.one.domain.common.navigation.CardTypeData
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.strings.StringReplacement
import es.landatec.apps.domain.domain_objects.products.card.Card
import es.landatec.apps.domain.domain_objects.products.card.CreditCard
import es.landatec.apps.domain.domain_objects.products.card.DebitCard
import es.landatec.apps.domain.domain_objects.products.card.PrepaidCard
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import pfm.signal.PfmCardSignal
import productlayout.OfferCard.BasketTags
import productlayout.OfferCard.BasketTags.BasketItemTags
import java.util.Observable
import java.util.Observer

/**
 * lastItem is a var because bindPayloads and setLastItem replace it after construction, while the
 * card itself is fixed for the item's lifetime.
 */
internal class CardItem constructor(
    component: ApplicationComponent2,
    protected val navigator: PrivateHomeNavigator,
    private val card: Card,
    private var lastItem: Boolean,
    private val callbackAction: ClassicPGItemViewModel.ClassicPGItemListener,
    discreteMode: Boolean,
    private val tags: BasketItemTags?,
    private val decorator: AmountFormatter,
    private val legacyDecorator: CardFormatter,
    private val productLogoProvider: CardImageProvider,
    private val action: (CardTypeData) -> Unit
) :
    ClassicPGItemViewModel<Card, CreditCardHolder>(discreteMode), Observer {

    // Value delivered by the PFM use case; -1 until it has been loaded
    private var count: Int = -1

    /**
     * Registers as a java.util Observer, so update() runs on each notification from
     * pfmProcessObservable and can refetch the count when a signal for this card arrives.
     */
    init {
        component.inject(this)
        pfmProcessObservable.addObserver(this)
    }

    /**
     * The request carries card.pfmID and the callback goes to useCaseHandler; the result comes
     * back in PfmUseCaseCallback.onSuccess, which stores it in count.
     */
    private fun fetchPfmData() {
        val callback = PfmUseCaseCallback(null)
        callback.request = CodeValueUseCase.Request2(card.pfmID)

        useCaseHandler.execute(callback)
    }

    override fun onDataRefreshed() {
        navigator.loadCardContainer()
    }

    override fun bindViewHolder(viewHolder: CreditCardHolder) {
        viewHolder.setName(card.aliasUnformatted)

        // An inactive card never counts as having a balance, even when it has an amount, so its
        // quantity is hidden.
        val hasBalance = card.amount != null && !card.isInactive
        val isActionAvailable =
            legacyConfig.isActivationEnabled() && card.cardDTO.activateAvailable

        if (hasBalance) {
            viewHolder.setQuantityTitle(subtitle)
            viewHolder.setQuantity(
                card.formatCardAmount(
                    decorator,
                    legacyDecorator
                )
            )
        }
        viewHolder.setQuantityVisible(hasBalance)
        viewHolder.updateActivation(card.isInactive, isActionAvailable)
        // Example: an inactive card with activation allowed shows the banner, and an inactive card
        // without it hides it; an active card shows it only when it has an amount. Because
        // hasBalance is always false for inactive cards, the second half reduces to hasBalance.
        val isBannerVisible = (card.isInactive && isActionAvailable) || (!card.isInactive&& hasBalance)
        viewHolder.setBannerVisibility(if (isBannerVisible) View.VISIBLE else View.GONE)

        // The cast below assumes isCreditCard is true only for CreditCard instances; the group
        // also needs the enablePgCardCreditBalanceAvailable flag to be on.
        if (card.isCreditCard && staticAppConfig.getBoolean("enablePgCardCreditBalanceAvailable")) {
            viewHolder.setGroupVisibility(View.VISIBLE)
            val creditCard = (card as CreditCard)
            viewHolder.updateProgress(
                creditCard.creditBalance,
                creditCard.creditLimitAmount,
                decorator.isVisible()
            )
            // Progress has already been set, but a missing availableAmount hides the whole group
            // again.
            if (creditCard.availableAmount != null) {
                viewHolder.setSecondaryQuantity(creditCard.availableAmount.formatAmountOr())
            } else {
                viewHolder.setGroupVisibility(View.GONE)
            }
        } else {
            viewHolder.setGroupVisibility(View.GONE)
        }

        viewHolder.setAccount(detailText)

        if (lastItem) {
            viewHolder.hideSelected()
        } else {
            viewHolder.showSelected()
        }

        // onClick_EXIT sits in finally so it runs even if onCardClick throws, keeping each ENTER
        // paired with an EXIT.
        viewHolder.setClickListener { view ->
            com.dynatrace.android.callback.Callback.onClick_ENTER(view)
            try {
                onCardClick(
                    view
                )
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT()
            }
        }

        imageManager.loadImage(
            productLogoProvider.getCardImageUrl(
                card.visualCode,
                CardImageSizeModel.MINIATURE
            ),
            ImageManager.ResType.URL_ABSOLUTE, viewHolder.getIcon(), DrawableIds.cardPlaceholder
        )

        // A card that is inactive, temporarily off, contract-blocked, being replaced or issued
        // gets the inactive text colour and a half-transparent icon; any other card gets full
        // opacity.
        val notAbleToOperate = (card.isInactive || card.isTemporallyOff
                || card.isContractBlocked)
        val isBeingReplaced =
            card.isBeingReplaced || card.isIssued

        if (notAbleToOperate || isBeingReplaced) {
            viewHolder.setTextColor(
                resolveColor(
                    viewHolder.itemView.context, ColorIds.inactiveText
                )
            )
            viewHolder.setIconAlpha(0.5f)
        } else {
            viewHolder.setTextColor(
                resolveColor(viewHolder.itemView.context, ColorIds.activeText)
            )
            viewHolder.setIconAlpha(1F)
        }

        bindCount(viewHolder)

        // The count is requested only while the observable reports this card as processing and no
        // value has arrived yet. After any result, including 0, count is no longer negative, so
        // rebinding does not request again; update() can still refetch.
        if (pfmProcessObservable.isProcessing(card.pfmID) && count < 0) fetchPfmData()

        super.applyDiscreteMode(viewHolder)

        if (tags != null) bindTags(viewHolder)
    }

    override fun createViewHolder(parent: ViewGroup): CreditCardHolder {
        return CreditCardHolder(parent, getViewType())
    }

    override fun bindPayloads(viewHolder: CreditCardHolder, payloads: List<Any>) {
        // Only the first payload that is a card item is applied
        for (item in payloads) {
            // The flag is copied from the payload item, then the indicator and count are redrawn
            // without a full bind.
            if (item is CardItem) {
                lastItem = item.lastItem
                if (lastItem) {
                    viewHolder.hideSelected()
                } else {
                    viewHolder.showSelected()
                }
                bindCount(viewHolder)
                break
            }
        }
    }

    /**
     * Only stores the flag; the row changes on its next bind or payload bind.
     */
    fun setLastItem(lastItem: Boolean) {
        this.lastItem = lastItem
    }

    override fun getViewType(): Int {
        return LayoutIds.cardItem
    }

    @app.common.kotlin.ApiMarker
    override fun update(o: Observable?, arg: Any?) {
        // Notifications from other observables, other argument types and signals for another
        // product id are ignored.
        if (o === pfmProcessObservable &&
            arg is PfmCardSignal && arg.getProductId() == card.pfmID
        ) {
            fetchPfmData()
        }
    }

    private fun bindCount(viewHolder: CreditCardHolder) {
        // Example: a count of -1 (not loaded) or 0 hides the details, 1 selects the singular
        // label, and 5 selects the other label. The title and subtitle are set even while hidden.
        viewHolder.setDetailsVisible(count > 0)
        viewHolder.setTitle(count.toString())
        viewHolder.setSubtitle(if (count == 1) context.getString(ResourceIds2.countLabelOne) else context.getString(
            ResourceIds2.countLabelOther))
    }

    private fun onCardClick(view: View) {
        trackPGEvent(card)
        val id = view.id
        // Both the action button and the container route here. The event is tracked for any
        // clicked view, but other ids trigger nothing more.
        if (id == ResourceIds.productActionButton) {
            val successAction: () -> Unit = { invokeCardTypeAction() }

            // onSuccessAction is assigned before executeProductAction is called, so the
            // CardTypeData callback is already in place for that call.
            onSuccessAction = successAction
            executeProductAction(card)
        } else if (id == ResourceIds.productContainer) {
            executeProductUseCase(card)
        }
    }

    private fun invokeCardTypeAction() {
        // Sends the contract number and the card type model built with
        // legacyGlobalPositionUIDecorator to the action given at construction.
        action.invoke(CardTypeData(card.contract.contractNumber, card.toCardTypeModel(legacyGlobalPositionUIDecorator)))
    }

    private val subtitle: CharSequence
        get() = if (card.isPrepaidCard) {
            stringLoader.getString(ResourceIds2.prepaidCardBalance)
        } else if (card.isCreditCard) {
            stringLoader.getString(ResourceIds2.creditCardBalance)
        } else {
            ""
        }

    private val detailText: CharSequence
        get() {
            val resourceDetail: Int
            if (card.isPrepaidCard) {
                resourceDetail = ResourceIds2.prepaidCardDetail
            } else if (card.isCreditCard) {
                resourceDetail = ResourceIds2.creditCardDetail
            } else if (card.isDebitCard) {
                resourceDetail = ResourceIds2.debitCardDetail
            } else {
                // Cards of none of the three types take their resource id from
                // legacyDecorator.getIconRes(card). Whichever id is chosen is formatted with
                // card.detailUIShort as its replacement.
                resourceDetail = legacyDecorator.getIconRes(card)
            }

            return stringLoader.formatString(
                resourceDetail, StringReplacement.forValue()
                    .withText(card.detailUIShort)
            )
        }

    private fun bindTags(viewHolder: CreditCardHolder) {
        if (tags?.name != null) {
            viewHolder.setNameTag(tags.name)
        }
        if (tags?.subName != null) {
            viewHolder.setAccountTag(tags.subName)
        }
        if (tags?.quantity != null) {
            viewHolder.setQuantityTag(tags.quantity)
        }
        if (tags?.quantityTitle != null) {
            viewHolder.setQuantityTitleTag(tags.quantityTitle)
        }
        if (tags?.transactionsCount != null) {
            viewHolder.setTitleTag(tags.transactionsCount)
        }
        if (tags?.transactionsMovements != null) {
            viewHolder.setSubtitleTag(tags.transactionsMovements)
        }
        if (tags?.view != null) {
            viewHolder.setRootTag(tags.view)
        }

        // The icon tag follows the concrete Card subclass rather than the is*Card flags. A card of
        // another subclass gets no icon tag, and a null layout tag is skipped.
        if (card is CreditCard) {
            val creditTag = BasketTags.CreditCardTags.layout
            if (creditTag != null) {
                viewHolder.setIconTag(creditTag)
            }
        } else if (card is DebitCard) {
            val debitTag = BasketTags.FundSectionTags.layout
            if (debitTag != null) {
                viewHolder.setIconTag(debitTag)
            }
        } else if (card is PrepaidCard) {
            val prepaidTag = BasketTags.PrepaidCardTags.layout
            if (prepaidTag != null) {
                viewHolder.setIconTag(prepaidTag)
            }
        }
    }

    /**
     * Passes a null error handler to its base class; fetchPfmData sets the request before
     * execution.
     */
    private inner class PfmUseCaseCallback(errorHandler: UseCaseCallback.ErrorHandler?) :
        ErrorHandlingUseCaseCallback<CodeValueUseCase.Request2, CodeValueUseCase.Result2, Any>(
            errorHandler
        ) {
        public override fun onSuccess(response: CodeValueUseCase.Result2) {
            super.onSuccess(response)

            count = response.value
            // Every value is stored, but only a positive count notifies the listener, so a result
            // of 0 or below leaves the row as last drawn.
            if (count > 0) {
                callbackAction.onItemUpdated(this@CardItem)
            }
        }

        override fun onCreateUseCase(): UseCase<CodeValueUseCase.Request2, CodeValueUseCase.Result2, Any> {
            // Builds the use case from useCaseProvider.createReceiptUseCase, with the request cast
            // back to the Request2 set by fetchPfmData.
            return useCaseProvider.createReceiptUseCase(request as CodeValueUseCase.Request2)
        }
    }
}
