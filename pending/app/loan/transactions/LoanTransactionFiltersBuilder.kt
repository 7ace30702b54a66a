/*
 * Collects a loan transaction filter into FilterEntry labels in a fixed order: concept, date,
 * amount, transaction type. Each part yields a string wrapped in its FilterLabel subtype, or null
 * when the source or formatter gives null.
 */
package app.loan.transactions

import loan.filter.LoanFilter as BraraTec
import app.resources5.LocalizedStrings
import app.ui.mapper.getFilterLabel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.CurrencyModel
import filteritems.FilterEntry
import filteritems.FilterLabel
import formatting.formatAmountRange
import formatting.formatDateRange

// Builds the labels of the active filters, skipping the ones that are not set.
fun BraraTec.buildFilters(stringLoader: LocalizedStrings, timeManager: TimeManager, currency: CurrencyModel): List<FilterEntry> {
    val conceptFilter = concept.text?.let(FilterLabel::Concept)
    val dateFilter = String.formatDateRange(dates.startDate, dates.endDate, timeManager, stringLoader)?.let(FilterLabel::Date2)
    // A bound whose string form is blank counts as unset, so it reaches formatAmountRange as null,
    // just like a missing bound.
    val minimumAmount: String? = amounts.minimum?.toString()?.takeIf { it.isBlank().not() }
    val maximumAmount: String? = amounts.maximum?.toString()?.takeIf { it.isBlank().not() }
    val amountFilter = String.formatAmountRange(minimumAmount, maximumAmount, stringLoader, currency)?.let(FilterLabel::Amount)
    val transactionFilter = getFilterLabel(transactionType.value, stringLoader)?.let(FilterLabel::Transaction)
    // With nothing set, the result is an empty list.
    return listOfNotNull(conceptFilter, dateFilter, amountFilter, transactionFilter)
}
