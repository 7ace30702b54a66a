/*
 * Supplies a card detail screen with its resource ids, label text, formatted card numbers and
 * dates, amount rows, status warnings and the flat list of transaction rows. Every member except
 * getCreditWarning has a default body, so an implementer only has to supply that one and may
 * override the rest. The transaction path runs through createTransactionItems, which separates
 * pending movements into a block built by buildPendingItems and places it ahead of the
 * date-grouped movements of the requested status. Status codes pass through three parallel
 * lookups, isSupportedPopUp, getStatusResId and buildWarningItem, which must be kept in step when
 * a code is added.
 */
package com.calnono.one.cards.ui.feature.detail

import filteritems.ListItem
import androidx.fragment.app.DialogFragment
import app.activity.result.ColorIds
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.domain.model.transaction.CoreCardTransactionStatus
import com.calnono.one.cards.ui.feature.home.CoreCreditCardWarningDialogType
import com.calnono.one.cards.ui.feature.home.CoreHomeDialogType
import com.calnono.one.cards.ui.feature.home.carousel.BottomSheetInfo
import com.calnono.one.cards.ui.feature.home.carousel.CreditCardWarning
import com.calnono.one.cards.ui.feature.operative.activate.CardActivationStartDialogFragment
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.type.cards.CardTypeModel
import app.cards.model.CardStatusMatcher
import app.cards.model.CreditCardModel
import app.datetime.formatDateText
import drawables.DrawableIds
import app.ids3.IconKeys
import cardtransactions.CardPendingTransactionItem
import cardtransactions.CardTransactionHeaderItem
import cardtransactions.CardTransactionYearItem
import cardtransactions.CardTransactionsSeparatorItem
import mappers.createDateHeaderItem
import mappers.createTransactionItem
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.cards.tags.CreditCardSelectionTag
import app.cards.tags.ImageTag
import textutils.normalizeText
import belbeto.BelbeToItem
import card.model2.CardTransactionAliasModel
import card.model2.TelbeRexModel
import card.model2.CardTransactionModel
import java.util.Calendar
import java.util.Date

/**
 * Holds no state of its own; every default reads only its arguments and the shared resource,
 * drawable, color and icon id tables.
 */
interface CardDetailMapper {
    /**
     * Defaults for the card's display flags, returned unchanged unless an implementer overrides
     * them.
     */
    val isPanVisible: Boolean get() = true
    val isCreditCard: Boolean get() = true
    val isPanHidden: Boolean get() = false

    val titleResId: Int get() = ResourceIds.card_detail_title

    val cardNameRes: Int get() = ResourceIds.detail_card_name


    val emptyMessageRes: Int get() = ResourceIds.no_filtered_movements


    /**
     * Returns the same no-data resource for any description string.
     */
    fun getCardTypeDescriptionRes(cardTypeDescription: String): Int = ResourceIds.no_data
    fun getSubtitleResId(): Int = ResourceIds.card_detail_subtitle
    /**
     * Ignores the card type and always answers the normal-type label.
     */
    fun getCardTypeLabelRes(cardTypeModel: CardTypeModel): Int {
        return ResourceIds.cards_type_normal
    }

    /**
     * The when has no else branch, so it must cover every CardImageSizeModel value and a new size
     * needs a branch here. MINIATURE and NORMAL share the medium generic image; only LARGE gets
     * the extra-large one.
     */
    fun getCardImageSizeRes(imageSize: CardImageSizeModel): Int {
        return when (imageSize) {
            CardImageSizeModel.MINIATURE,
            CardImageSizeModel.NORMAL -> DrawableIds.cs_card_generic_image_m
            CardImageSizeModel.LARGE -> DrawableIds.cs_card_generic_image_xxl
        }
    }

    /**
     * Picks the ok color when the amount's isPositive extension holds and the error color in every
     * other case.
     */
    fun getAmountColorRes(amountModel: AmountModel): Int {
        return if (amountModel.isPositive) {
            ColorIds.card_ok_status
        } else {
            ColorIds.card_error_status
        }
    }

    fun getCashLabelRes(isCash: Boolean): Int = ResourceIds.cs_detail_cash_label

    /**
     * Enabled only when the card is not in its gray state and CVV is enabled; for example, a gray
     * card with CVV enabled gives false.
     */
    fun isCardActionEnabled(isGrayState: Boolean, isEnabledCvv: Boolean): Boolean = !isGrayState && isEnabledCvv

    fun isCvvActionAvailable(isEnabledCvv: Boolean): Boolean = true

    fun isKnownCode(id: String): Boolean = true

    fun isPopUpEnabled(): Boolean = true

    /**
     * Accepts 14 exact, case-sensitive codes. "016C" and "001Dstopped" are absent here, although
     * getStatusResId and buildWarningItem both handle them, so this method returns false for those
     * two.
     */
    fun isSupportedPopUp(popUpMessageID: String): Boolean {
        return when (popUpMessageID) {
            "44stopped",
            "001Cstopped",
            "47stopped",
            "72",
            "001C",
            "001D",
            "003C",
            "003D",
            "034stopped",
            "005LS",
            "005DDISPATCHED",
            "051ADDRESS",
            "005CDISPATCHED",
            "80stopped" -> true
            else -> false
        }
    }

    /**
     * The default has no icon for any code, and the caller receives null.
     */
    fun getPopUpIconRes(popUpMessageID: String): Int? {
        return null
    }

    /**
     * A null id gives null instead of false. Any other id gives the matcher's answer.
     */
    fun parsePopUpFlag(popupMessageID: String?): Boolean? {
        return popupMessageID?.let { CardStatusMatcher.matchesStatus(it) }
    }

    /**
     * Maps 16 exact codes to status text resources and returns null for any other code or for
     * null. "005DDISPATCHED" and "005CDISPATCHED" share one dispatched resource.
     */
    fun getStatusResId(popUpMessageID: String?): Int? {
        return when (popUpMessageID) {
            "44stopped" -> ResourceIds.credit_card_status_code_44stopped
            "001Cstopped" -> ResourceIds.credit_card_status_code_001Cstopped
            "47stopped" -> ResourceIds.credit_card_status_code_47stopped
            "72" -> ResourceIds.credit_card_status_code_72
            "001C" -> ResourceIds.credit_card_status_code_001C
            "001D" -> ResourceIds.credit_card_status_code_001D
            "003C" -> ResourceIds.credit_card_status_code_003C
            "003D" -> ResourceIds.credit_card_status_code_003D
            "016C" -> ResourceIds.credit_card_status_code_016C
            "034stopped" -> ResourceIds.credit_card_status_code_034stopped
            "005LS" -> ResourceIds.credit_card_status_code_005LS
            "005DDISPATCHED" -> ResourceIds.credit_card_status_code_dispatched
            "001Dstopped" -> ResourceIds.credit_card_status_code_001Dstopped
            "051ADDRESS" -> ResourceIds.credit_card_status_code_051ADDRESS
            "005CDISPATCHED" -> ResourceIds.credit_card_status_code_dispatched
            "80stopped" -> ResourceIds.credit_card_status_code_80stopped
            else -> null
        }
    }

    /**
     * The when holds only an else branch, so every id yields the expiration-date string, loaded
     * through stringLoader.
     */
    fun getLocalizedLabel(stringLoader: LocalizedStrings, id: String): CharSequence {
        return when (id) {
            else -> ResourceIds.credit_card_expiration_date

        }.let(stringLoader::getString)
    }

    /**
     * As with getLocalizedLabel, every id resolves to the blocked-card CVV label.
     */
    fun getLocalizedText(stringLoader: LocalizedStrings, id: String): CharSequence {
        return when (id) {
            else -> ResourceIds.blocked_card_cvv_label
        }.let(stringLoader::getString)
    }

    /**
     * The default returns the given list as it is, with no filtering.
     */
    fun filterTransactions(transactions: List<CardTransactionModel>): List<CardTransactionModel> = transactions
    /**
     * Builds the list in this order: the pending block, then date groups newest first. Each group
     * has an optional date header, its rows and a closing separator, and a year row plus separator
     * comes before any group whose year differs from the group before it.
     */
    fun createTransactionItems(
        cardTransactions: List<CardTransactionModel>,
        status: CoreCardTransactionStatus = CoreCardTransactionStatus.BOOKED,
        filter: BraveTecModel?,
        keepOrder: Boolean = false
    ): List<ListItem> {
        // Pending movements are split off first, so the status filter below only ever sees the
        // others. Passing PENDING as status therefore leaves the dated part empty.
        val (pendingTransactions, otherTransactions) = cardTransactions.partition {
            it.status == CoreCardTransactionStatus.PENDING
        }
        val pendingItems = buildPendingItems(pendingTransactions)
        val items = ArrayList<ListItem>()
        // Sorting before groupBy matters: groupBy keeps the order in which keys first appear, so
        // the groups come out newest date first. Grouping uses the exact operationDate value, so
        // only identical dates share a header.
        val transactionsByDate = otherTransactions
            .filter { it.status == status }
            .sortedByDescending { it.operationDate }
            .groupBy { it.operationDate }
        // Remembers the last emitted group's date so a change of year can be detected. It stays
        // null for the first group, so no year row ever precedes the first group.
        var previousDate: Date? = null
        for ((date, dayTransactions) in transactionsByDate) {
            val transactionItems = dayTransactions.map { createTransactionItem(it) }
            if (transactionItems.isNotEmpty()) {
                // A year row and a separator go between groups that fall in different years
                if (previousDate != null) {
                    // Compares the calendar years in the device's default time zone. Example: a
                    // group dated 2 Jan 2024 followed by one dated 31 Dec 2023 gives years 2024
                    // and 2023, so a year row for the 2023 date goes before the second group.
                    val previousCalendar = Calendar.getInstance()
                    previousCalendar.time = previousDate
                    val currentCalendar = Calendar.getInstance()
                    currentCalendar.time = date
                    if (previousCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)) {
                        // Each generated row id is its 1-based position in items, which does not
                        // count the pending block. Example: a first group with a header and two
                        // rows leaves items.size at 3, so its separator gets "4". A following
                        // group in another year then gets a year row "5", a separator "6" and a
                        // header "7".
                        items.add(CardTransactionYearItem((items.size + 1).toString(), date ?: Date()))
                        items.add(CardTransactionsSeparatorItem((items.size + 1).toString()))
                    }
                }
                // The header's date is taken from the group's first transaction, which equals the
                // group key. Its last flag is true only when a filter is present and reports
                // active filters.
                val header = createDateHeaderItem(
                    dayTransactions.first().operationDate,
                    (items.size + 1).toString(),
                    false,
                    filter != null && filter.hasFilters
                )
                // createDateHeaderItem may return null; the group's rows and separator are still
                // added without a header.
                if (header != null) {
                    items.add(header)
                }
                items.addAll(transactionItems)
                items.add(CardTransactionsSeparatorItem((items.size + 1).toString()))
                previousDate = date
            }
        }
        // Concatenation produces a new mutable list with the pending rows first. An empty input
        // gives an empty list.
        return (pendingItems + items).toMutableList()
    }

    /**
     * Sealed hierarchy that tags an amount with its role. The base keeps the amount private, and
     * AmountRow re-exposes it through its open amount property.
     */
    sealed class AmountItem(private val amount: AmountModel) {
        sealed class AmountRow(open val amount: AmountModel) : AmountItem(amount) {
            class BalanceAmountRow(amount: AmountModel) : AmountRow(amount)
            class AvailableAmountRow(amount: AmountModel) : AmountRow(amount)
            class PendingAmountRow(amount: AmountModel) : AmountRow(amount)
        }
    }

    /**
     * Always returns three rows in the order pending, balance, available, each wrapping the
     * matching amount of the card.
     */
    fun buildAmountRows(creditCard: CreditCardModel): List<AmountItem.AmountRow> {
        return listOf(
            AmountItem.AmountRow.PendingAmountRow(creditCard.pendingAmount),
            AmountItem.AmountRow.BalanceAmountRow(creditCard.balanceAmount),
            AmountItem.AmountRow.AvailableAmountRow(creditCard.availableAmount)
        )
    }

    /**
     * Limits the value to the range 0 to 1; for example, 1.3 becomes 1.0 and -0.2 becomes 0.0,
     * while 0.45 is kept.
     */
    fun clampProportion(proportion: Float): Float = proportion.coerceIn(0f, 1f)

    fun isLoading(): Boolean = false

    /**
     * The default answers true for any list, including an empty one.
     */
    fun isAnyPending(transactions: List<CardTransactionModel>): Boolean = true

    /**
     * Returns the first balance row, or null when the list has none; findPendingAmount below does
     * the same for the pending row.
     */
    fun findBalanceAmount(list: List<AmountItem.AmountRow>): AmountItem.AmountRow? {
        return list.firstOrNull { it is AmountItem.AmountRow.BalanceAmountRow }
    }

    fun findPendingAmount(list: List<AmountItem.AmountRow>): AmountItem.AmountRow? {
        return list.firstOrNull { it is AmountItem.AmountRow.PendingAmountRow }
    }

    fun buildEmptyItems(stringLoader: LocalizedStrings): List<BelbeToItem> {
        return emptyList()
    }

    /**
     * Filters for PENDING again, so any list can be passed safely, and then sorts newest operation
     * date first. With no pending movements the result is empty and no header is added. Otherwise
     * a header with id "1" comes first and is followed by one pending row per transaction.
     */
    fun buildPendingItems(
        transactions: List<CardTransactionModel>
    ): List<ListItem> {
        val sortedPending = transactions.filter {
            it.status == CoreCardTransactionStatus.PENDING
        }.sortedByDescending { it.operationDate }

        val list = mutableListOf<ListItem>().apply {
            if (sortedPending.isNotEmpty()) {
                add(CardTransactionHeaderItem("1", null, true, false))
                addAll(sortedPending.map { transaction -> transaction.toTransactionModel() })
            }
        }
        return list
    }

    /**
     * Returns a new card-selection tag whatever the card type.
     */
    fun buildCardTypeModel(cardTypeModel: CardTypeModel): ImageTag {
        return CreditCardSelectionTag()
    }

    fun getPanLabel(stringLoader: LocalizedStrings): CharSequence {
        return stringLoader.getString(ResourceIds.credit_card_pan_label)
    }

    /**
     * The IBAN is returned exactly as given.
     */
    fun formatIban(iban: String): CharSequence = iban
    /**
     * Left-pads to 16 characters with spaces, turns every non-digit, the padding included, into
     * the replacement, and then inserts a space after each run of four characters. Example: "1234"
     * becomes "•••• •••• •••• 1234". Longer input is not cut: 19 digits give groups of 4, 4, 4, 4
     * and 3. Grouping counts characters after replacement, so a replacement longer than one
     * character shifts the groups.
     */
    fun formattedPan(pan: String, replacement: String = "•"): CharSequence =
        pan.padStart(16, ' ').replace(Regex("[^0-9]"), replacement).replace(Regex("(.{4})"), "$1 ").trim()

    /**
     * Falls back to an empty string when the camel-case conversion yields null.
     */
    fun formatAlias(concept: String): String = concept.toAliasCamelCase() ?: ""

    /**
     * The alias model is built from the normalized alias alone.
     */
    fun buildCardModel(alias: String, number: String): CardTransactionAliasModel {
        return CardTransactionAliasModel(normalizeText(alias))
    }

    /**
     * The default returns the PAN unchanged for any proportion.
     */
    fun adjustMaskPan(pan: CharSequence, proportion: Float = 1f): CharSequence = pan

    /**
     * Returns a new activation-start dialog whatever the card type.
     */
    fun createActivationDialog(cardTypeModel: CardTypeModel): DialogFragment {
        return CardActivationStartDialogFragment()
    }

    /**
     * These four formatters differ only in which date they read and from which model. All of them
     * delegate to formatDate.
     */
    fun formatOperationDate(
        cardTransactionModel: CardTransactionModel,
        stringLoader: LocalizedStrings,
        timeManager: TimeManager
    ): String? {
        return formatDate(cardTransactionModel.operationDate, stringLoader, timeManager)
    }

    fun formatAccountingDate(
        cardTransactionModel: CardTransactionModel,
        stringLoader: LocalizedStrings,
        timeManager: TimeManager
    ): String? {
        return formatDate(cardTransactionModel.accountingDate, stringLoader, timeManager)
    }

    fun formatDetailOperationDate(
        telbeRexModel: TelbeRexModel,
        stringLoader: LocalizedStrings,
        timeManager: TimeManager
    ): String? {
        return formatDate(telbeRexModel.operationDate, stringLoader, timeManager)
    }

    fun formatDetailAccountingDate(
        telbeRexModel: TelbeRexModel,
        stringLoader: LocalizedStrings,
        timeManager: TimeManager
    ): String? {
        return formatDate(telbeRexModel.accountingDate, stringLoader, timeManager)
    }

    /**
     * A null date gives null. Otherwise the date is formatted with the fixed DD7MM7YYYY pattern
     * through the shared formatDateText helper.
     */
    private fun formatDate(
        date: java.util.Date?,
        stringLoader: LocalizedStrings,
        timeManager: TimeManager
    ): String? {
        return date?.let {
            formatDateText(
                timeManager,
                it,
                TimeManager.TimeFormat.DD7MM7YYYY,
                stringLoader
            )
        }
    }

    /**
     * Null is rejected before the lookup. The 16 codes handled match those in getStatusResId, and
     * any other code gives null. Each builder loads a title, a message and a button label and
     * converts them to plain strings.
     */
    fun buildWarningItem(popUpMessageID: String?, stringLoader: LocalizedStrings): BottomSheetInfo? {
        if (popUpMessageID == null) return null

        return when (popUpMessageID) {
            "44stopped" -> buildCode44WarningItem(stringLoader)
            "001Cstopped" -> buildCode001CStoppedWarningItem(stringLoader)
            "47stopped" -> buildCode47WarningItem(stringLoader)
            "72" -> buildCode72WarningItem(stringLoader)
            "001C" -> buildCode001CWarningItem(stringLoader)
            "001D" -> buildCode001DWarningItem(stringLoader)
            "003C" -> buildCode003CWarningItem(stringLoader)
            "003D" -> buildCode003DWarningItem(stringLoader)
            "016C" -> buildCode016CWarningItem(stringLoader)
            "034stopped" -> buildCode034WarningItem(stringLoader)
            "005LS" -> buildLsWarningItem(stringLoader)
            "005DDISPATCHED" -> buildCode005DWarningItem(stringLoader)
            "001Dstopped" -> buildCode001DStoppedWarningItem(stringLoader)
            "051ADDRESS" -> buildAddressWarningItem(stringLoader)
            "005CDISPATCHED" -> buildCode005CWarningItem(stringLoader)
            "80stopped" -> buildCode80WarningItem(stringLoader)
            else -> null
        }
    }

    /**
     * Each builder below follows the same pattern: the code's title, message and button strings,
     * plus an icon. This code uses the alert icon.
     */
    private fun buildLsWarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_005LS_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_005LS_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_005LS_button).toString(),
            IconKeys.ic_alert
        )
    }

    /**
     * "016C" uses the info icon, even though isSupportedPopUp does not list this code.
     */
    private fun buildCode016CWarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_016C_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_016C_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_016C_button).toString(),
            IconKeys.ic_info
        )
    }

    /**
     * Shown for "034stopped" with the info icon.
     */
    private fun buildCode034WarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_034stopped_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_034stopped_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_034stopped_button).toString(),
            IconKeys.ic_info
        )
    }

    /**
     * Shown for "001C" with the info icon, while its stopped variant uses the blocked icon.
     */
    private fun buildCode001CWarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_001C_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_001C_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_001C_button).toString(),
            IconKeys.ic_info
        )
    }

    /**
     * Shown for "003C" with the info icon.
     */
    private fun buildCode003CWarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_003C_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_003C_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_003C_button).toString(),
            IconKeys.ic_info
        )
    }

    /**
     * Shown for "44stopped" with the alert icon.
     */
    private fun buildCode44WarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_44stopped_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_44stopped_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_44stopped_button).toString(),
            IconKeys.ic_alert
        )
    }

    /**
     * Shown for "47stopped" with the alert icon.
     */
    private fun buildCode47WarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_47stopped_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_47stopped_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_47stopped_button).toString(),
            IconKeys.ic_alert
        )
    }

    /**
     * Shown for "80stopped" with the alert icon.
     */
    private fun buildCode80WarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_80stopped_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_80stopped_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_80stopped_button).toString(),
            IconKeys.ic_alert
        )
    }

    /**
     * "005CDISPATCHED" shares its status text with "005DDISPATCHED" but has its own bottom-sheet
     * strings.
     */
    private fun buildCode005CWarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_005CDISPATCHED_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_005CDISPATCHED_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_005CDISPATCHED_button).toString(),
            IconKeys.ic_info
        )
    }

    /**
     * Shown for "051ADDRESS" with the alert icon.
     */
    private fun buildAddressWarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_051ADDRESS_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_051ADDRESS_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_051ADDRESS_button).toString(),
            IconKeys.ic_alert
        )
    }

    /**
     * "001Cstopped" is the only code here that uses the blocked icon.
     */
    private fun buildCode001CStoppedWarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_001Cstopped_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_001Cstopped_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_001Cstopped_button).toString(),
            IconKeys.ic_blocked
        )
    }

    /**
     * Shown for "001D" with the info icon.
     */
    private fun buildCode001DWarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_001D_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_001D_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_001D_button).toString(),
            IconKeys.ic_info
        )
    }

    /**
     * Shown for "003D" with the info icon.
     */
    private fun buildCode003DWarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_003D_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_003D_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_003D_button).toString(),
            IconKeys.ic_info
        )
    }

    /**
     * Shown for "005DDISPATCHED" with the info icon and its own strings.
     */
    private fun buildCode005DWarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_005DDISPATCHED_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_005DDISPATCHED_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_005DDISPATCHED_button).toString(),
            IconKeys.ic_info
        )
    }

    /**
     * "001Dstopped" uses the alert icon and is another code that isSupportedPopUp does not list.
     */
    private fun buildCode001DStoppedWarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_001Dstopped_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_001Dstopped_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_001Dstopped_button).toString(),
            IconKeys.ic_alert
        )
    }

    /**
     * Shown for "72" with the info icon.
     */
    private fun buildCode72WarningItem(stringLoader: LocalizedStrings): BottomSheetInfo {
        return BottomSheetInfo(
            stringLoader.getString(ResourceIds.credit_card_status_code_72_title).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_72_message).toString(),
            stringLoader.getString(ResourceIds.credit_card_status_code_72_button).toString(),
            IconKeys.ic_info
        )
    }

    /**
     * The when has no else branch, so a new CreditCardWarning value needs a branch here.
     * NO_WARNING maps to null, which means no dialog; each limit warning maps to its matching
     * credit dialog type.
     */
    fun toWarningDialogType(cardWarning: CreditCardWarning): CoreHomeDialogType? {
        return when (cardWarning) {
            CreditCardWarning.NO_WARNING -> null
            CreditCardWarning.CLOSE_TO_LIMIT_WARNING -> CoreCreditCardWarningDialogType.CLOSE_TO_CREDIT_LIMIT
            CreditCardWarning.VERY_CLOSE_TO_LIMIT_WARNING -> CoreCreditCardWarningDialogType.VERY_CLOSE_TO_CREDIT_LIMIT
            CreditCardWarning.OVER_LIMIT_WARNING -> CoreCreditCardWarningDialogType.OVER_CREDIT_LIMIT
        }
    }

    /**
     * Declared inside the interface, so it can only be called where a CardDetailMapper is in
     * scope. It copies description into concept and operationDate into pendingDate.
     */
    fun CardTransactionModel.toTransactionModel(): CardPendingTransactionItem {
        return CardPendingTransactionItem(
            id = id,
            amount = amount,
            concept = description,
            pendingDate = operationDate,
            name = name
        )
    }

    /**
     * The only abstract member, so every implementer must supply it. It turns a credit proportion
     * into a warning level, which toWarningDialogType can then map to a dialog.
     */
    fun getCreditWarning(creditProportion: Float): CreditCardWarning

}
