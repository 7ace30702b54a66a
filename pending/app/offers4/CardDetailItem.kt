/*
 * Turns one Card into a BalanceCardViewHolder row of a product list. bindViewHolder fills in the
 * alias, image, subtitles, amounts, a status badge with an optional action button, a position
 * caption and test tags. During init the injected fields are filled from the component that the
 * application context exposes, and the item then subscribes to pfmProcessObservable. position
 * starts at -1, and CardDetailsCallback replaces it when the CodeSum use case returns; a positive
 * total is reported back through CardDetailCallback.onPositionLoaded. The discreteMode flag,
 * exposed through Toggleable, decides whether accessibility text reads out amounts or a generic
 * description.
 */
package app.offers4

import app.payments.AmountFormatter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.CardDetailItemBindings
import cardFormat.formatCardAmount
import cardFormat.toCardTypeModel
import app.images.CardImageProvider
import app.cards.model.CreditCardModel
import app.resids.LayoutIds
import cardresources.ResourceIds
import app.cards.BalanceCardViewHolder
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper.AmountItem.AmountRow
import com.calnono.one.domain.common.navigation.CardTypeData
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.domain.model.image.CardImageModel
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.strings.StringReplacement
import app.activity.result.DrawableIds
import component.ComponentProvider
import es.landatec.apps.domain.domain_objects.products.card.Card
import es.landatec.apps.domain.domain_objects.products.card.CreditCard
import es.landatec.apps.domain.domain_objects.products.card.DebitCard
import es.landatec.apps.domain.domain_objects.products.card.PrepaidCard
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import rto.tags.SimpleGpCreditCard
import rto.tags.SimpleGpDebitCard
import rto.tags.SimpleGpPrepaidCard
import java.util.Observable
import java.util.Observer
import javax.inject.Inject
import ui.layout.LayoutProvider
import card.format.CardFormatter
import localization.Plurals
import localization.Strings
import productlayout.OfferCard
import app.renverex.Toggleable
import pfm.signal.PfmProductState
import pfm.signal.PfmSignal
import app.transactions.related.CodeSumUseCase
import app.products.adapter.ProductAdapter
import analytics2.AnalyticsTracker
import app.dependencies.ErrorHandlingUseCaseCallback
import com.dorrebex.android.toolkit.view.findView
import viewutils.formatAmountText
import app.common.view.setGone
import viewutils.showGoMessage

/**
 * decorator formats the amounts of the amount rows. legacyDecorator supplies the active state,
 * icon, brand and masked number for cards handled here. When tags is not null, each of its
 * prefixes gets the card kind appended in bindTags.
 */
class CardDetailItem(private val context: Context, private val useCaseHandler: UseCaseHandler, private val privateNavigator: PrivateHomeNavigator, private val card: Card, private val callbackAction: CardDetailCallback, private var discreteMode: Boolean, val isFirstItem: Boolean, private val tags: OfferCard.OfferCardTexts.TagTexts?, private val decorator: AmountFormatter, private val legacyDecorator: CardFormatter) : ProductAdapter<Card, BalanceCardViewHolder>(), Observer, Toggleable {
    /**
     * The owner implements this. openCardDetail is reached from the activation path, unfreezeCard
     * from the unfreeze path, and onPositionLoaded only after a positive position total arrives.
     */
    interface CardDetailCallback {
        fun openCardDetail(infoCard: CardTypeData?)
        fun onPositionLoaded(item: CardDetailItem)
        fun unfreezeCard(infoCard: CardTypeData?, item: CardDetailItem)
    }

    /**
     * These three fields are set by CardDetailItemInjector through bindings.inject in init.
     * Reading one before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cardDecorator: CardDetailMapper

    @Inject
    lateinit var productLogoProvider: CardImageProvider

    @Inject
    lateinit var trackerManager: AnalyticsTracker

    init {
        // Looks up the injection component exposed by the application context
        val simpleName = CardDetailItemBindings::class.java.simpleName
        // The application context is wrapped in a one-element sequence. A context that is not a
        // ComponentProvider, or whose component is not CardDetailItemBindings, gives null and ends
        // in the IllegalStateException below instead of a ClassCastException.
        val bindings = sequenceOf(getContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<CardDetailItemBindings>()
            .firstOrNull()
            ?: throw IllegalStateException("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        bindings.inject(this)
        // Registration happens after injection. From then on, update runs on every notification of
        // pfmProcessObservable.
        pfmProcessObservable.addObserver(this)
    }

    /**
     * Holds the total from the CodeSum use case, with -1 meaning not loaded yet. While PFM
     * processing is running, that -1 makes bindViewHolder request the total.
     */
    private var position = -1

    /**
     * Base-class hook for a successful use case run; it asks the navigator to reload the card
     * container.
     */
    override fun onUseCaseSuccess() {
        privateNavigator.loadCardContainer()
    }

    /**
     * Row index 1 of buildAmountRows feeds the detail line and the first row feeds the summary
     * line. The list needs at least two rows, otherwise get(1) throws IndexOutOfBoundsException.
     */
    private fun bindCreditCardAmounts(holder: BalanceCardViewHolder) {
        // The cast holds because bindViewHolder, the only caller, enters here under card is
        // CreditCard.
        val creditAmountConfig0Label = cardDecorator.buildAmountRows(toCardModel(card as CreditCard)).get(1)
        if (creditAmountConfig0Label.amount != null) {
            val amount0 = decorator.formatAmountMillions(creditAmountConfig0Label.amount)
            val label = stringLoader.getString(getConfigTitleResId(creditAmountConfig0Label))
            val contentDescription: CharSequence
            // With discreteMode on, the accessibility text is the row kind's generic description
            // and never the amount. With it off, the text is the label, a space, then the amount
            // reformatted for speech.
            if (isEnabled()) {
                contentDescription = getConfigTitle(creditAmountConfig0Label)
            } else {
                val amountFormatted = decorator.formatForAccessibility(amount0)
                contentDescription = "$label $amountFormatted"
            }
            (holder.findView(ResourceIds.container_item_balance_0h) as ConstraintLayout).visibility = if (legacyConfig.isAmountVisible) View.VISIBLE else View.GONE
            holder.setDetails(label, amount0, contentDescription)
        } else {
            (holder.findView(ResourceIds.container_item_balance_0h) as ConstraintLayout).setGone()
        }

        val creditAmountConfig = cardDecorator.buildAmountRows(toCardModel(card as CreditCard)).first()
        if (creditAmountConfig.amount != null) {
            val amountFormatted = decorator.formatAmount(creditAmountConfig.amount)
            val label = stringLoader.getString(getConfigTitleResId(creditAmountConfig))
            val contentDescription: CharSequence
            if (isEnabled()) {
                contentDescription = getConfigTitle(creditAmountConfig)
            } else {
                val formattedAmount = decorator.formatForAccessibility(amountFormatted)
                contentDescription = "$label $formattedAmount"
            }
            // The summary is shown only when legacyDecorator reports the card active. A first row
            // without an amount hides the summary whatever the card state.
            holder.setSummaryVisible(legacyDecorator.isActive(card))
            holder.setSummary(label, amountFormatted, contentDescription)
        } else {
            holder.setSummaryVisible(false)
        }
    }

    /**
     * Picks the format string for both subtitles. Credit and prepaid cards get fixed resources.
     * Debit cards get a mapper lookup on the DTO's type description. Any other Card uses
     * legacyDecorator.getIconRes.
     */
    private fun getCardTypeResId(): Int {
        return if (card is CreditCard)
            Strings.card_list_summary_credit
        else if (card is PrepaidCard)
            Strings.card_list_summary_prepaid
        else if (card is DebitCard) {
            cardDecorator.getCardTypeDescriptionRes(card.getCardDTO().getCardTypeDescription())
        } else legacyDecorator.getIconRes(card)
    }

    private fun bindActionButton(holder: BalanceCardViewHolder, actionText: CharSequence?) {
        holder.setActionButton(actionText) { onActionButtonClicked(holder) }
    }

    /**
     * Registers the follow-up that runs after executeThenRun succeeds. Inactive cards get
     * activation, and temporarily-off, contract-blocked or pop-up id "72" cards get unfreeze.
     * Every other card shows the go message instead of registering a follow-up. executeThenRun is
     * called in all three cases.
     */
    private fun onActionButtonClicked(holder: BalanceCardViewHolder) {
        if (card.isInactive()) {
            setOnSuccessCallback { executeAction() }
        } else if (card.isTemporallyOff() || card.isContractBlocked() || card.getCardDTO().getPopUpMessageId() == "72") {
            setOnSuccessCallback { executeRefresh() }
        } else {
            showGoMessage(holder)
        }
        executeThenRun(card)
    }

    /**
     * The activation click is tracked only when the card is inactive and activation is enabled.
     * The card detail always opens, keyed by contract number.
     */
    private fun executeAction() {
        if (card.isInactive() && legacyConfig.isActivationEnabled()) {
            trackerManager.trackEvent(TrackerTag.PG.GLOBAL_POSITION.analyticsName, "click_activate_card", mapOf("gp_type" to CommonPrinoMexDomainType.SIMPLE.metric))
        }
        callbackAction.openCardDetail(CardTypeData(card.getContract().getContractNumber(), toCardTypeModel(card, legacyDecorator)))
    }

    /**
     * Unlike executeAction, this keys CardTypeData by card.id and passes this item along with it.
     */
    private fun executeRefresh() {
        trackerManager.trackEvent(TrackerTag.PG.GLOBAL_POSITION.analyticsName, "click_unfreeze_card", mapOf("gp_type" to CommonPrinoMexDomainType.SIMPLE.metric))
        callbackAction.unfreezeCard(CardTypeData(card.id, toCardTypeModel(card, legacyDecorator)), this)
    }

    /**
     * Asks the CodeSum use case for the total of this card's PFM ID, with no error handler. The
     * result arrives in CardDetailsCallback.onSuccess, which sets position. setRequest must come
     * before execute because onCreateUseCase reads the request.
     */
    private fun requestCardDetails() {
        val callback = CardDetailsCallback(null)
        val request = CodeSumUseCase.Request(listOf<String>(card.getPfmID()))
        callback.setRequest(request)
        useCaseHandler.execute(callback)
    }

    /**
     * Only pop-up id "72" maps to a text, the unfreeze action. Any other id, including null, gives
     * null, so no action label comes from it.
     */
    private fun getPopUpMessageStringId(popUpMessage: String?): Int? {
        var textId: Int? = null
        if (popUpMessage == "72") {
            textId = Strings.resourceIdUnfreezeAction
        }
        return textId
    }

    /**
     * position serves both as the plural quantity and as the inserted number. While it is -1 the
     * caption is hidden, because bindViewHolder shows it only for position > 0.
     */
    private fun getPositionLabel(): CharSequence {
        return stringLoader.formatPluralString(Plurals.resourceIdPositionCount, position, StringReplacement.of(StringReplacement.Placeholder.NUMBER).withNumber(position))
    }

    private fun getConfigTitleResId(amountConfig: AmountRow): Int {
        // The when has no else, so it must cover every AmountRow kind. A new kind needs a branch
        // here and in getConfigTitle.
        val stringRes: Int = when (amountConfig) {
            is AmountRow.AvailableAmountRow -> Strings.resourceIdAvailableLabel
            is AmountRow.BalanceAmountRow -> Strings.detail_balanceLabel
            is AmountRow.PendingAmountRow -> Strings.resourceIdPendingLabel
        }
        return stringRes
    }

    /**
     * Gives the accessibility description that matches getConfigTitleResId's label for the same
     * row kind.
     */
    private fun getConfigTitle(amountConfig: AmountRow): CharSequence {
        val stringRes: Int = when (amountConfig) {
            is AmountRow.AvailableAmountRow -> Strings.resourceIdAvailableDescription
            is AmountRow.BalanceAmountRow -> Strings.detail_balanceSubtitle
            is AmountRow.PendingAmountRow -> Strings.resourceIdPendingDescription
        }
        return stringLoader.getString(stringRes)
    }

    /**
     * Click handler set in bindViewHolder: tracks the click first, then selects the card.
     */
    private fun onClick(v: View) {
        trackProductClick(card)
        onProductSelected(card)
    }

    /**
     * With no pop-up id or an empty one, the card is dimmed when it is inactive, temporarily off,
     * contract-blocked, being replaced or issued. With a non-empty pop-up id those states are
     * ignored and isPopUpDismissed alone decides. For example, an inactive card whose pop-up is
     * not dismissed stays at full opacity.
     */
    private fun isCardDimmed(card: Card): Boolean {
        val isInactive = card.isInactive() || card.isTemporallyOff() || card.isContractBlocked()
        val isBeingReplaced = card.isBeingReplaced() || card.isIssued()
        if (card.getCardDTO().getPopUpMessageId() == null || card.getCardDTO().getPopUpMessageId().isEmpty()) {
            return isInactive || isBeingReplaced
        }
        return cardDecorator.isPopUpDismissed(card.getCardDTO().getPopUpMessageId())
    }

    private fun loadCardImage(holder: BalanceCardViewHolder) {
        // A blank visual code skips the image provider lookup. The placeholder drawable is passed
        // along together with the target view.
        imageManager.loadImage((if (!card.getVisualCode().isBlank()) productLogoProvider.getCardImageUrl(card.getVisualCode(), CardImageSizeModel.MINIATURE) else ""), ImageManager.ResType.URL_ABSOLUTE, holder.icon, DrawableIds.placeholder)
    }

    private fun setTagType(popUpMessageId: String?, holder: BalanceCardViewHolder) {
        // Pop-up id "016C" gets the DISABLE badge style; every other id gets PRIMARY.
        val tagType = if (popUpMessageId == "016C") TagType.DISABLE else TagType.PRIMARY
        holder.setBadgeType(tagType)
    }

    /**
     * A badge is shown only when the mapper returns a resource for the pop-up id, and that
     * resource is read as the badge text. A null result clears the badge.
     */
    private fun bindPopUpMessage(holder: BalanceCardViewHolder) {
        val popUpIcon = cardDecorator.getPopUpIconRes(card.getCardDTO().getPopUpMessageId())
        if (popUpIcon != null) {
            holder.setBadgeText(stringLoader.getString(popUpIcon).toString())
            setTagType(card.getCardDTO().getPopUpMessageId(), holder)
        } else {
            holder.setBadgeText(null)
        }
    }

    private fun bindTags(holder: BalanceCardViewHolder) {
        if (tags != null) {
            // Each tag is its prefix followed by the card kind, for example iconTag +
            // "CreditCard". A card of none of the three kinds uses legacyDecorator's masked number
            // as the suffix.
            val productType = if (card is CreditCard) "CreditCard" else if (card is PrepaidCard) "PrepaidCard" else if (card is DebitCard) "DebitCard" else legacyDecorator.getMaskedNumber(card)
            holder.setIconTag(tags.iconTag + productType)
            holder.setFooterTag(tags.footerTag + productType)
            holder.setSubtitleTag(tags.subtitleTag + productType)
            holder.setLabelTag(tags.labelTag + productType)
            holder.setBlurredValueTag(tags.blurredValueTag + productType)
            holder.setHeaderTag(tags.headerTag + productType)
            holder.setBlurredTextTag(tags.blurredTextTag + productType)
            holder.setCaptionTag(tags.captionTag + productType)
            holder.setBadgeTag(tags.badgeTag + productType)
            holder.setActionTag(tags.actionTag + productType)
            holder.setCardTag(tags.cardTag + productType)
        }
    }

    /**
     * Builds the model that buildAmountRows reads. The state here is always ACTIVE, the same
     * miniature URL fills both image fields, and only balance, available amount and credit limit
     * carry amounts.
     */
    private fun toCardModel(card: CreditCard): CreditCardModel {
        return CreditCardModel(
                card.id,
                card.getCardDTO().getAlias(),
                card.getPAN(),
                card.getExpiresDate(),
                CardImageModel(productLogoProvider.getCardImageUrl(card.getVisualCode(), CardImageSizeModel.MINIATURE)),
                productLogoProvider.getCardImageUrl(card.getVisualCode(), CardImageSizeModel.MINIATURE),
                CardState.ACTIVE,
                null,
                null,
                false,
                card.getCreditBalance(),
                card.getAvailableAmount(),
                card.getCreditLimitAmount(),
                null,
                null,
                null
)
    }

    override fun bindViewHolder(holder: BalanceCardViewHolder) {
        holder.setFooterText(card.getAliasUnformatted())
        val description: String
        // Only the first item puts the alias label before the alias in the description, as label,
        // period, space, alias.
        description = if (isFirstItem) {
            "${stringLoader.getString(Strings.resourceIdAliasLabel)}. ${card.getAliasUnformatted()}"
        } else {
            card.getAliasUnformatted()
        }
        holder.setCardDescription(description)
        loadCardImage(holder)

        val cardTypeResId = getCardTypeResId()
        // Both subtitles use the card-type format. The short one inserts the short detail
        // directly, while the long one first wraps it in resourceIdDetailFormat.
        val detailReplacement = StringReplacement.forValue().withText(card.getDetailUIShort())
        val formattedDetailReplacement = StringReplacement.forValue().withText(stringLoader.formatString(Strings.resourceIdDetailFormat, detailReplacement))
        val shortSubtitle = stringLoader.formatString(cardTypeResId, detailReplacement)
        val longSubtitle = stringLoader.formatString(cardTypeResId, formattedDetailReplacement)

        holder.setFormattedSubtitle(shortSubtitle.toString(), longSubtitle.toString())
        if (card is CreditCard) {
            bindCreditCardAmounts(holder)
        } else {
            // Non-credit path. The summary shows the formatted card amount under the balance
            // label. The detail line shows the available amount, or an empty string when it is
            // null, and its container is visible only when balance is enabled and an available
            // amount exists.
            val availableAmount = formatCardAmount(card, decorator, legacyDecorator)
            val contentDescription = if (isEnabled()) stringLoader.getString(Strings.detail_balanceSubtitle) else "${stringLoader.getString(Strings.resourceIdBalanceLabel)} $availableAmount"
            holder.setSummary(stringLoader.getString(Strings.resourceIdBalanceLabel), availableAmount, contentDescription)
            (holder.findView(ResourceIds.container_item_balance_0h) as ConstraintLayout).visibility = if (legacyConfig.isBalanceEnabled && card.getAvailableAmount() != null) View.VISIBLE else View.GONE
            val balance = card.getAvailableAmount()?.formatAmountText() ?: ""
            val availableAmountLabel = stringLoader.getString(Strings.resourceIdAvailableLabel)
            val contentDescription1 = if (isEnabled()) stringLoader.getString(Strings.resourceIdAvailableDescription) else "$availableAmountLabel $balance"
            holder.setSummaryVisible(legacyDecorator.isActive(card))
            holder.setDetails(availableAmountLabel, balance, contentDescription1)
        }
        holder.setCaption(getPositionLabel())
        // The caption appears only after a positive position has loaded, and only for cards that
        // are not prepaid, inactive, temporarily off or contract-blocked.
        holder.setCaptionVisible(position > 0 && !card.isPrepaidCard() && !card.isInactive() && !card.isTemporallyOff() && !card.isContractBlocked())
        holder.setClickListener(View.OnClickListener { v -> onClick(v) })
        // While PFM processing runs and no position has loaded, binding itself starts a fetch;
        // update starts one on its own signals.
        if (pfmProcessObservable.isProcessing() && position == -1) {
            requestCardDetails()
        }
        // isCardDimmed decides between half and full icon opacity.
        holder.setIconAlpha(if (isCardDimmed(card)) 0.5f else 1.0f)

        // Exactly one branch sets the badge and the action label. Any non-null pop-up id takes
        // precedence over all the state checks below, even when bindPopUpMessage finds no
        // resource.
        val actionLabel: CharSequence?
        if (card.getCardDTO().getPopUpMessageId() != null) {
            bindPopUpMessage(holder)
            actionLabel = getPopUpMessageStringId(card.getCardDTO().getPopUpMessageId())?.let { stringLoader.getString(it) }
        } else if (card.isInactive()) {
            holder.setBadgeText(stringLoader.getString(Strings.resourceIdInactiveText))
            holder.setBadgeType(TagType.DISABLE)
            // Activation is offered only when both the global activation setting and the card's
            // DTO allow it.
            actionLabel = if (legacyConfig.isActivationEnabled() && card.getCardDTO().getActivateAvailable()) stringLoader.getString(Strings.resourceIdActivateAction) else null
        } else if (card.isCancelled()) {
            holder.setBadgeText(stringLoader.getString(Strings.resourceIdCancelledText))
            holder.setBadgeType(TagType.PRIMARY)
            actionLabel = null
        } else if (card.isTemporallyOff() || card.isContractBlocked()) {
            holder.setBadgeText(stringLoader.getString(Strings.resourceIdOffText))
            holder.setBadgeType(TagType.PRIMARY)
            // Unfreeze is offered only when the DTO reports that the card can be turned on.
            actionLabel = if (card.getCardDTO().getCardOnAvailable()) stringLoader.getString(Strings.resourceIdUnfreezeAction) else null
        } else {
            // The being-replaced and issued states show a badge but never get an action label.
            if (card.isBeingReplaced()) {
                holder.setBadgeText(stringLoader.getString(Strings.resourceIdBeingReplacedText))
                holder.setBadgeType(TagType.PRIMARY)
            } else if (card.isIssued()) {
                holder.setBadgeText(stringLoader.getString(Strings.resourceIdIssuedText))
                holder.setBadgeType(TagType.PRIMARY)
            } else {
                holder.setBadgeText(null)
            }
            actionLabel = null
        }
        bindActionButton(holder, actionLabel)
        holder.setDiscreteMode(isEnabled())
        var layoutProvider: LayoutProvider? = null
        // The three known kinds get a fixed layout provider and any other card asks
        // legacyDecorator. A null provider or a null layout leaves the image tag unset.
        if (card is CreditCard) {
            layoutProvider = SimpleGpCreditCard()
        } else if (card is PrepaidCard) {
            layoutProvider = SimpleGpPrepaidCard()
        } else if (card is DebitCard) {
            layoutProvider = SimpleGpDebitCard()
        } else {
            layoutProvider = legacyDecorator.getBrandInfo(card)
        }
        if (layoutProvider != null) {
            layoutProvider.layout?.let { holder.setImageTag(it) }
        }
        if (pfmProcessObservable.isProcessing() && position == -1) {
            requestCardDetails()
        }
        if (tags != null) {
            bindTags(holder)
        }
    }

    /**
     * Toggleable's enabled state is discreteMode itself; when it is true, accessibility text omits
     * amounts.
     */
    override fun isEnabled(): Boolean {
        return discreteMode
    }

    override fun setEnabled(enabled: Boolean) {
        discreteMode = enabled
    }

    override fun getContext(): Context {
        return context
    }

    override fun getViewType(): Int {
        return LayoutIds.cardDetail
    }

    override fun createViewHolder(parent: ViewGroup?): BalanceCardViewHolder {
        // The holder is built with the same LayoutIds.cardDetail that getViewType reports.
        return BalanceCardViewHolder(parent, getViewType())
    }

    override fun update(observable: Observable?, data: Any?) {
        // Notifications from any other observable are ignored.
        if (observable !== pfmProcessObservable) return

        // A fetch runs only for a consumed PfmSignal or for the exact Idle instance of
        // PfmProductState. Any other data, including null, does nothing.
        if (data is PfmSignal && data.isConsumed ||
            (data is PfmProductState && data === PfmProductState.Idle)) {
            requestCardDetails()
        }
    }

    override fun getUseCaseHandler(): UseCaseHandler {
        return useCaseHandler
    }

    /**
     * Being an inner class lets onSuccess write this item's position directly. A total of zero or
     * less is stored without notifying the owner, and the caption stays hidden.
     */
    private inner class CardDetailsCallback(errorHandler: UseCaseCallback.ErrorHandler?) : ErrorHandlingUseCaseCallback<CodeSumUseCase.Request, CodeSumUseCase.Result, Any>(errorHandler) {
        override fun onSuccess(response: CodeSumUseCase.Result) {
            super.onSuccess(response)
            position = response.total
            if (position > 0) {
                callbackAction.onPositionLoaded(this@CardDetailItem)
            }
        }

        override fun onCreateUseCase(): UseCase<CodeSumUseCase.Request, CodeSumUseCase.Result, Any> {
            // Builds the use case from the request that requestCardDetails set before calling
            // execute.
            return useCaseProvider.createCodeSumUseCase(getRequest())
        }
    }
}
