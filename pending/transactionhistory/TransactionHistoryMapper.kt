/*
 * Turns recurring-payment history records into one flat display list, where each distinct date has
 * a header item followed by that date's transaction rows. buildGroupedItems is the public entry
 * point. It calls formatDateHeader to parse and format each date, and toTransactionItem to build
 * each row with an icon and a zloty amount.
 */
package transactionhistory

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.manager.image.ImageManager
import app.currency2.zloty
import solretor.SummaryDateFormatter
import solretor.loadIcon
import app.blik.recurring2.BlikRecurringPaymentHistoryTransactionId
import app.blik.recurring2.BlikRecurringPaymentHistoryTransactionItem
import paymenthistory.PaymentHistoryDateItem as PaymentHistoryHeader
import app.blik.recurring2.PaymentHistoryItem
import app.blik.recurring.RecurringPaymentHistoryTransactionModel

class TransactionHistoryMapper(
    private val timeManager: TimeManager,
    private val imageManager: ImageManager,
    private val historyDateMapper: SummaryDateFormatter
) {
    /**
     * The string is parsed as YYYYMMDD and then formatted. If the parse or the format gives null,
     * error throws IllegalStateException instead of producing an empty header.
     */
    private fun formatDateHeader(transactionDateString: String): PaymentHistoryHeader {
        val dateStringTime = timeManager.parseDate(transactionDateString, TimeManager.TimeFormat.YYYYMMDD)
        val transactionDate = dateStringTime?.let { historyDateMapper.formatDate(it) }
            ?: error("Transaction date missing")
        return PaymentHistoryHeader(transactionDate)
    }

    /**
     * A non-null iconUrl replaces the icon on every row. The icon is loaded from the item's
     * iconName only when iconUrl is null.
     */
    private fun toTransactionItem(
        item: RecurringPaymentHistoryTransactionModel,
        iconUrl: String?
    ): BlikRecurringPaymentHistoryTransactionItem {
        return BlikRecurringPaymentHistoryTransactionItem(
            id = BlikRecurringPaymentHistoryTransactionId(item.date, item.id),
            title = item.title,
            iconUrl = iconUrl ?: imageManager.loadIcon(item.iconName),
            amount = AmountModel(item.amount, zloty)
        )
    }

    fun buildGroupedItems(
        items: List<RecurringPaymentHistoryTransactionModel>,
        iconUrl: String?
    ): List<PaymentHistoryItem> {
        // groupBy keeps dates in first-seen order, so input with dates A, B, A yields header A,
        // both A rows, header B, then the B row. Rows from one date end up together even when the
        // input is unsorted, and empty input gives an empty list.
        return items.groupBy { it.date }
            .mapValues { (date, transactions) ->
                listOf(formatDateHeader(date)) +
                        transactions.map { toTransactionItem(it, iconUrl) }
            }
            .values
            .flatten()
            .toList()
    }
}
