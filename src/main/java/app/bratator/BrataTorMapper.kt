/*
 * Turns settlement summaries into a flat display list. Entries are sorted newest first by date and
 * grouped by calendar day. Each group becomes one header item followed by one transaction item per
 * entry. An empty input yields a list holding only a single empty footer item.
 */
package app.bratator

import app.common.view.formatAmountText
import app.common.view.day
import app.common.view.month
import app.common.view.year
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import lannodex.SettlementSummaryModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import filteritems.ListItem
import util.comparison.compareNullable
import java.util.Calendar

/**
 * The id joins date, description and amount with " + ", the same recipe as toTransactionItem. So a
 * header's id equals the id of the first transaction in its group. The date label is formatted as
 * D_MMM_YYYY through timeManager.
 */
internal fun SettlementSummaryModel.toHeaderItem(
    timeManager: TimeManager,
    stringLoader: LocalizedStrings
) = BrataTorTransactionHeaderItem(
    id = this.date.toString() + " + " + this.description + " + " + this.amount,
    date = timeManager.formatDateText(
        this.date,
        TimeManager.TimeFormat.D_MMM_YYYY,
        stringLoader
    )
)

internal fun SettlementSummaryModel.toTransactionItem() = BrataTorTransactionItem(
    id = this.date.toString() + " + " + this.description + " + " + this.amount,
    concept = this.description,
    amount = this.amount?.formatAmountText().toString()
)

internal fun List<SettlementSummaryModel>.toBrataTorItems(
    timeManager: TimeManager,
    stringLoader: LocalizedStrings
): List<ListItem> {
    val dates = mutableListOf<ListItem>()
    // The comparator passes o2 before o1, which reverses the order so later dates come first.
    // groupBy keeps keys in first-seen order, so day groups stay newest first too.
    this.sortedWith(Comparator { o1, o2 -> compareNullable(o2.date, o1.date) })
        // Transactions are grouped by calendar day
        .groupBy { tran ->
            tran.date?.run {
                // The group key is day, month and year joined with dots; a null date yields a null
                // key, shared by all undated entries.
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = this
                calendar.day.toString() + "." + calendar.month + "." + calendar.year
            }
        }.map { (_, transactions) ->
            dates.add(transactions.first().toHeaderItem(timeManager, stringLoader))
            dates.addAll(transactions.map(SettlementSummaryModel::toTransactionItem))
        }
    // The footer gets the fixed id "0", since there is no entry to derive one from.
    if (dates.isEmpty()) dates.add(BrataTorTransactionEmptyItem("0"))
    return dates
}
