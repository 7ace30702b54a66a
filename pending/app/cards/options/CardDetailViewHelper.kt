/*
 * Adapts the shared card-detail mapping contract for one market: it formats the masked PAN and the
 * IBAN, chooses freeze-status strings and card-type labels, maps credit usage to warning dialogs,
 * and turns transaction lists into list items. Many methods simply forward to the interface
 * defaults, while the rest compute their result here. Only the three injected collaborators are
 * held: the IBAN formatter serves formatIban, the unfreeze flow decides every availability-based
 * string through isKnownCode, and the eligibility checker answers hasPendingTransactions. Apart
 * from those, no state is kept between calls, so methods can be called in any order.
 */
package app.cards.options

import injection.config.AppScope
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.fragment.app.DialogFragment
import app.cards.tags.CreditCardSelectionTag
import app.cards.tags.ImageTag
import app.cards.tags2.CardSelectionTypeTagCharge
import app.cards.tags2.TooltipTag
import app.format.IbanFormatter
import app.operative.CardUnfreezeFlow
import app.resources5.LocalizedStrings
import card.model2.CardTransactionAliasModel
import card.model2.TelbeRexModel
import card.model2.CardTransactionModel
import app.cards.model.CreditCardModel
import belbeto.BelbeToItem
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.domain.model.transaction.CoreCardTransactionStatus
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper.Amounts.AmountRow
import com.calnono.one.cards.ui.feature.home.CardHomeItem
import com.calnono.one.cards.ui.feature.home.carousel.CreditCardWarning
import com.calnono.one.cards.ui.feature.operative.activate.CardActivationStartDialogFragment
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.cards.ui.feature.home.PolandCreditCardWarningDialogType
import com.calnono.one.pl.domain.cards.PolandCardTransactionStatus
import com.calnono.one.pl.domain.cards.PolandCardTypeModel
import com.squareup.anvil.annotations.ContributesBinding
import filteritems.ListItem
import java.util.Calendar
import java.util.Comparator
import java.util.Date

/**
 * Anvil binds this class as the CardDetailMapper in AppScope.
 */
@ContributesBinding(AppScope::class)
class CardDetailViewHelper @Inject constructor(
    private val formatter: IbanFormatter,
    private val cardFreezeUnfreezeRepository: CardUnfreezeFlow,
    private val cardsRepository: CardEligibilityChecker
) : CardDetailMapper {

    override fun formatAlias(concept: String): String = concept

    override fun getStatusResId(code: String) = super.getStatusResId(code)

    /**
     * The result always has the shape of a 16-character number: twelve mask characters plus the
     * last four PAN characters, with a space after every fourth character. For example,
     * "1234567890123456" with "*" gives "**** **** **** 3456". A PAN shorter than four characters
     * gives an empty string. The "$0" is not a Kotlin template, so it reaches the regex as the
     * whole-match reference.
     */
    override fun formattedPan(pan: String, replacement: String): CharSequence = buildString {
        if (pan.length >= 4) {
            append("XXXXXXXXXXXX".plus(pan.substring(pan.lastIndex - 3))
                .replace("X", replacement))
        }
    }.replace(".{4}".toRegex(), "$0 ").trim()

    /**
     * Both status strings depend only on isKnownCode, so this method and getLocalizedText always
     * agree about the same id.
     */
    override fun getLocalizedStatus(stringLoader: LocalizedStrings, id: String) = if (isKnownCode(id))
        stringLoader.getString(R.string.card_freeze_available_status)
    else stringLoader.getString(R.string.card_freeze_unavailable_status)

    override fun getPopUpIconRes(id: String) = super.getPopUpIconRes(id)

    override fun hasPendingTransactions() = cardsRepository.hasAccess()

    override fun isPopUpDismissed(id: String) = super.isPopUpDismissed(id)

    override fun isExpandable() = super.isExpandable()

    override fun isPanHidden() = super.isPanHidden

    /**
     * These two are constants: the helper never reports a credit card, and it always reports
     * loading.
     */
    override fun isCreditCard() = false

    override fun isLoading() = true

    override fun getPanLabel(stringLoader: LocalizedStrings) = stringLoader.getString(R.string.card_pan_label)

    override fun getTitleResId(): Int = R.string.card_detail_title

    override fun findAvailableAmount(list: List<AmountRow>): AmountRow? = super.findAvailableAmount(list)

    override fun findBalanceAmount(list: List<AmountRow>): AmountRow? = super.findBalanceAmount(list)

    override fun clampProportion(proportion: Float) = super.clampProportion(proportion)

    /**
     * Ranges, checked in order: below 0.95 gives no warning, 0.95 to 1 inclusive is close to the
     * limit, and anything else is over the limit. For example, 0.97 is close and 1.02 is over. NaN
     * fails both tests and lands on over the limit. VERY_CLOSE_TO_LIMIT_WARNING is never produced
     * here.
     */
    override fun getCreditWarning(creditProportion: Float) = when {
        creditProportion < 0.95f -> CreditCardWarning.NO_WARNING
        creditProportion in 0.95f..1f -> CreditCardWarning.CLOSE_TO_LIMIT_WARNING
        else -> CreditCardWarning.OVER_LIMIT_WARNING
    }

    /**
     * The when is exhaustive over CreditCardWarning, so adding a new warning value forces a new
     * branch here. Only NO_WARNING yields no dialog.
     */
    override fun toWarningDialogType(cardWarning: CreditCardWarning): CardHomeItem? = when (cardWarning) {
        CreditCardWarning.NO_WARNING -> null
        CreditCardWarning.CLOSE_TO_LIMIT_WARNING -> PolandCreditCardWarningDialogType.CLOSE_TO_CREDIT_LIMIT
        CreditCardWarning.VERY_CLOSE_TO_LIMIT_WARNING -> PolandCreditCardWarningDialogType.VERY_CLOSE_TO_CREDIT_LIMIT
        CreditCardWarning.OVER_LIMIT_WARNING -> PolandCreditCardWarningDialogType.OVER_CREDIT_LIMIT
    }

    override fun getSubtitleResId(): Int = R.string.card_detail_subtitle

    override fun getCardTypeDescriptionRes(id: String) = super.getCardTypeDescriptionRes(id)

    override fun getCardImageSizeRes(size: CardImageSizeModel?) = super.getCardImageSizeRes(size)

    override fun getCardActionsPadding(activatedCardButton: Boolean) = super.getCardActionsPadding(activatedCardButton)

    override fun getCardCheckModeResId(): Int = super.getCardCheckModeResId()

    override fun getCardInfoResId(): Int = super.getCardInfoResId()

    override fun isCardActionEnabled(isEnabled: Boolean, isWideScreen: Boolean): Boolean =
        super.isCardActionEnabled(isEnabled, isWideScreen)

    // Shrinks and bolds the leading non-digit part of the PAN
    override fun stylePanPrefix(pan: CharSequence, proportion: Float): CharSequence {
        // The prefix runs from 0 up to the first digit, exclusive. For "•••• 1234" it covers "••••
        // ", which is scaled by proportion (0.8 means 80%) and made bold.
        val firstDigitIndex = pan.indexOfFirst { it.isDigit() }
        return SpannableStringBuilder(pan).apply {
            setSpan(RelativeSizeSpan(proportion), 0, firstDigitIndex, 0)
            setSpan(StyleSpan(Typeface.BOLD), 0, firstDigitIndex, 0)
        }
    }

    /**
     * The IBAN is always formatted with the Poland country code, whatever the IBAN itself starts
     * with.
     */
    override fun formatIban(iban: String) = formatter.formatIban(iban, IbanConstants.Countries.POLAND.code)

    override fun getLocalizedText(stringLoader: LocalizedStrings, id: String) = if (isKnownCode(id))
        stringLoader.getString(R.string.card_freeze_available_text)
    else stringLoader.getString(R.string.card_freeze_unavailable_text)

    /**
     * Only AVAILABLE counts; every other availability value selects the "unavailable" strings.
     */
    override fun isKnownCode(id: String) = cardFreezeUnfreezeRepository.getUnfreezeAvailability(id) == AvailabilityType.AVAILABLE

    /**
     * Only the CHARGE type is singled out, and every other card type shares the default label.
     * getCardTypeModel below makes the same split for the tag.
     */
    override fun getCardTypeLabelRes(cardTypeModel: CardTypeModel) =
        if(cardTypeModel == PolandCardTypeModel.CHARGE) R.string.card_type_charge_label else R.string.card_type_default_label

    override fun getCardTypeModel(cardTypeModel: CardTypeModel): ImageTag =
        if(cardTypeModel == PolandCardTypeModel.CHARGE) CardSelectionTypeTagCharge() else CreditCardSelectionTag()

    override fun getCardModel(alias: String?, number: String?) = CardTransactionAliasModel(alias)

    override fun createActivationDialog(cardTypeModel: CardTypeModel): DialogFragment = CardActivationStartDialogFragment()

    override fun filterTransactions(transactions: List<CardTransactionModel>): List<CardTransactionModel> =
        transactions.filter {
            listOf(PolandCardTransactionStatus.EXECUTED, PolandCardTransactionStatus.POSTED).contains(it.status)
        }

    /**
     * A transaction counts as pending here only when its status is POSTED.
     */
    override fun isAnyPending(transactions: List<CardTransactionModel>): Boolean = transactions.any { it.status == PolandCardTransactionStatus.POSTED }

    override fun buildPendingItems(transactions: List<CardTransactionModel>) = super.buildPendingItems(transactions)

    override fun toTransactionModel(cardTransactionModel: CardTransactionModel) = super.toTransactionModel(cardTransactionModel)

    override fun isCvvVisible(isEnabledCvv: Boolean) = isEnabledCvv

    /**
     * The rows are always in the order available, balance, limit.
     */
    override fun buildAmountRows(
        creditCard: CreditCardModel
    ): List<AmountRow> = listOf(
        AmountRow.Available(creditCard.availableAmount),
        AmountRow.Balance(creditCard.balanceAmount),
        AmountRow.Limit(creditCard.limitAmount)
    )

    override fun getAmountColorRes(amountModel: AmountModel) = super.getAmountColorRes(amountModel)

    override fun formatAccountingDate(
        transaction: CardTransactionModel,
        stringLoader: LocalizedStrings,
        manager: TimeManager
    ) = super.formatAccountingDate(transaction, stringLoader, manager)

    override fun formatOperationDate(
        transaction: CardTransactionModel,
        stringLoader: LocalizedStrings,
        manager: TimeManager
    ) = super.formatOperationDate(transaction, stringLoader, manager)

    override fun formatDetailOperationDate(
        transaction: TelbeRexModel,
        stringLoader: LocalizedStrings,
        manager: TimeManager
    ) = super.formatDetailOperationDate(transaction, stringLoader, manager)

    override fun formatDetailValueDate(
        transaction: TelbeRexModel,
        stringLoader: LocalizedStrings,
        manager: TimeManager
    ) = super.formatDetailValueDate(transaction, stringLoader, manager)

    /**
     * The four tooltip items are fixed and come in this order: access, receipt, map shopping,
     * mobile payment. Only the descriptions go through stringLoader; the drawables and tags are
     * constant.
     */
    override fun buildEmptyItems(stringLoader: LocalizedStrings) = listOf(
        BelbeToItem(
            R.drawable.ic_management,
            TooltipTag.AccessTooltip.iconTag,
            stringLoader.getString(R.string.tooltip_access_description),
            TooltipTag.AccessTooltip.titleTag
        ),
        BelbeToItem(
            R.drawable.ic_receipt,
            TooltipTag.ReceiptTooltip.iconTag,
            stringLoader.getString(R.string.tooltip_receipt_description),
            TooltipTag.ReceiptTooltip.titleTag
        ),
        BelbeToItem(
            R.drawable.ic_location_onoff,
            TooltipTag.MapShoppingTooltip.iconTag,
            stringLoader.getString(R.string.tooltip_map_shopping_description),
            TooltipTag.MapShoppingTooltip.titleTag
        ),
        BelbeToItem(
            R.drawable.info_nfc_on,
            TooltipTag.MobilePaymentTooltip.iconTag,
            stringLoader.getString(R.string.tooltip_mobile_payment_description),
            TooltipTag.MobilePaymentTooltip.titleTag
        )
    )

    /**
     * Pending transactions are split off and built by buildPendingItems, and they always come
     * first. The rest are filtered by status, sorted newest first and grouped by operation date.
     * Each group yields an optional year header with a separator, then a date item, the summaries
     * and a closing separator.
     */
    override fun buildTransactionItems(cardTransactions: List<CardTransactionModel>, status: CoreCardTransactionStatus?, filter: BraveTecModel?, keepOrder: Boolean): List<ListItem> {
        val (pendingTransactions, executedAndAccountedTransactions) = cardTransactions.partition { it.status == CoreCardTransactionStatus.PENDING }

        val pendingItems = buildPendingItems(pendingTransactions)


        val tranToFilter = executedAndAccountedTransactions.filter {
            // Requesting BOOKED keeps every non-pending transaction. Any other status, null
            // included, keeps only the exact matches.
            status == CoreCardTransactionStatus.BOOKED || (it.status == status)
        }
        // Sorting before groupBy matters, because groupBy keeps first-seen order, so the groups
        // come out newest first.
        val filteredExecutedAndAccountedTransactions = tranToFilter.sortedWith(TransactionDateComparator())

        var lastDate: Date? = null
        // The key is the exact Date value, so two transactions on the same day but with different
        // times form separate groups.
        val executedItems = filteredExecutedAndAccountedTransactions.groupBy {
            it.operationDate
        }.flatMap { (date, transactions) ->
            val summaryItems = transactions.map { it.toSummary() }
            buildList<ListItem> {
                // groupBy never yields an empty group, so this branch runs for every group and the
                // else branch adds nothing.
                if (summaryItems.isNotEmpty()) {
                    // The first group has no previous date, so no year header appears above it. A
                    // header is added only when the year changes between consecutive groups, for
                    // example a January group followed by a December group of the previous year.
                    lastDate?.let { previousDate ->
                        val previousCalendar = Calendar.getInstance().apply { time = previousDate }
                        val currentCalendar = Calendar.getInstance().apply { time = date }

                        if (previousCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)) {
                            // These ids come from the size of the group's own list, so the year
                            // item gets "1" and its separator "2" in every group that has a
                            // header.
                            add(
                                CardTransactionYearItem(
                                    id = (this.size + 1).toString(),
                                    year = date ?: Date()
                                )
                            )
                            add(CardTransactionsSeparatorItem(id = (this.size + 1).toString()))
                        }
                    }

                    // The date item and the closing separator both take their id from the summary
                    // count, so a group of three summaries uses "4" for both. The filter counts as
                    // active only when it is non-null and isActive is true.
                    transactions.firstOrNull()?.operationDate?.toDateItem(
                        id = (summaryItems.size + 1).toString(),
                        isTablet = false,
                        isFilterActive = filter?.isActive == true
                    )?.let { add(it) }
                    addAll(summaryItems)
                    add(CardTransactionsSeparatorItem(id = (summaryItems.size + 1).toString()))
                    // lastDate is mutated inside the flatMap lambda and read by the next group, so
                    // the year check depends on groups being processed in order.
                    lastDate = date
                } else {
                    addAll(emptyList())
                }
            }
        }

        return (pendingItems + executedItems).toList()
    }
    /**
     * The comparator swaps its arguments, which gives newest first. Because compareValues treats
     * null as smallest, transactions without an operation date sort last.
     */
    private class TransactionDateComparator : Comparator<CardTransactionModel> {
        override fun compare(
            p0: CardTransactionModel?,
            p1: CardTransactionModel?
        ): Int = compareValues(p1?.operationDate, p0?.operationDate)
    }
}
