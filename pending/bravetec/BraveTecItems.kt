/*
 * Builds the labels shown for an active card transaction filter, turning amount, date, operation
 * and expense or income settings into localized text. Implementers supply the string loader, the
 * time manager and the four create methods. The Defaults object holds static bodies those methods
 * can delegate to, each taking the implementer as its first argument. createFilterItems reads a
 * BraveTecModel and calls back through the implementer's create methods, so an override there
 * changes what ends up in the list.
 */
package bravetec

import accessibility3.formatAmountRange
import accessibility3.formatDateRange
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.cards.domain.model.filter.CardOperationTypeFilter
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.domain.model.common.CurrencyModel
import filteritems.FilterEntry
import filteritems.FilterLabel
import java.math.BigDecimal
import java.util.Calendar

interface BraveTecItems {
    fun createDateItem(
        dateFrom: Calendar?,
        dateTo: Calendar?
    ): FilterLabel.Date?

    fun createAmountItem(
        amountFrom: BigDecimal?,
        amountTo: BigDecimal?,
        currencyModel: CurrencyModel
    ): FilterLabel?

    fun createOperationItem(
        type: CardOperationTypeFilter.Type
    ): FilterLabel.Operation

    fun createTypeItem(
        type: ExpenseIncomeFilter.ExpenseIncome
    ): FilterLabel.Type

    val stringLoader: LocalizedStrings

    val timeManager: TimeManager

    object Defaults {
        @JvmStatic
        fun createAmountItem(
            settings: BraveTecItems,
            amountFrom: BigDecimal?,
            amountTo: BigDecimal?,
            currencyModel: CurrencyModel
        ): FilterLabel? {
            // Returns null only when both bounds are null. A single bound still yields a label:
            // from 10 with to null formats from "10" and a null upper side.
            return if (amountFrom != null || amountTo != null) {
                val formattedRange = String.formatAmountRange(
                    amountFrom?.toString()?.takeIf { it.isNotBlank() },
                    amountTo?.toString()?.takeIf { it.isNotBlank() },
                    settings.stringLoader,
                    currencyModel
                ) ?: ""
                // If formatting returns null, the label is still emitted with empty text rather
                // than dropped.
                FilterLabel.Amount(formattedRange)
            } else {
                null
            }
        }

        /**
         * Needs both dates: if either is null, no label is produced. The amount label, by
         * contrast, accepts one open bound.
         */
        @JvmStatic
        fun createDateItem(
            settings: BraveTecItems,
            dateFrom: Calendar?,
            dateTo: Calendar?
        ): FilterLabel.Date? =
            if (dateFrom != null && dateTo != null) {
                FilterLabel.Date(
                    date = String.formatDateRange(
                        dateFrom,
                        dateTo,
                        settings.timeManager,
                        settings.stringLoader
                    ) ?: "",
                )
            } else {
                null
            }

        /**
         * Maps each expense or income choice to its localized text. Any other value gives a label
         * with empty text, not null.
         */
        @JvmStatic
        fun createTypeItem(
            settings: BraveTecItems,
            type: ExpenseIncomeFilter.ExpenseIncome
        ): FilterLabel.Type =
            FilterLabel.Type(
                type = when (type) {
                    ExpenseIncomeFilter.ExpenseIncome.INCOME -> settings.stringLoader.getString(ResourceIds2.filterIncome)
                    ExpenseIncomeFilter.ExpenseIncome.EXPENSES -> settings.stringLoader.getString(ResourceIds2.filterExpenses)
                    ExpenseIncomeFilter.ExpenseIncome.ALL -> settings.stringLoader.getString(ResourceIds2.filterAll)
                    else -> ""
                }
            )

        @JvmStatic
        fun createFilterItems(
            settings: BraveTecItems,
            filterModel: BraveTecModel,
            defaultCurrency: CurrencyModel
        ): List<FilterEntry> {
            // A next-settlement filter replaces every other label. The result is only the
            // pending-transactions label, whatever text, amount or date filters the model holds.
            if (filterModel.transactionType == BraveTecModel.TransactionType.NEXT_SETTLEMENT) {
                return listOf(FilterLabel.PendingTransactions(settings.stringLoader.getString(ResourceIds2.pendingTransactions)))
            }

            val filterType = filterModel.resolveFilterType()
            // The argument order sets the label order: concept, amount, date, operation, type.
            // listOfNotNull drops each null, so a model with nothing set gives an empty list.
            return listOfNotNull(
                filterModel.textFilter.text?.let {
                    FilterLabel.Concept(it)
                },
                if (filterType != BraveTecModel.FilterType.CONCEPT) {
                    // Skipped when the resolved type is CONCEPT. The model's own currency wins,
                    // and defaultCurrency is used only when it is null.
                    settings.createAmountItem(
                        filterModel.amountFilter.from,
                        filterModel.amountFilter.to,
                        filterModel.currency ?: defaultCurrency
                    )
                } else {
                    null
                },
                if (filterModel.resolveFilterType() != BraveTecModel.FilterType.CONCEPT) {
                    settings.createDateItem(
                        filterModel.dateFilter.from,
                        filterModel.dateFilter.to
                    )
                } else {
                    null
                },
                if (filterModel.cardOperationTypeFilter.isFiltered) {
                    val type = filterModel.cardOperationTypeFilter.type
                    settings.createOperationItem(type)
                } else {
                    null
                },
                if (filterModel.expenseIncomeFilter.isFiltered) {
                    val type = filterModel.expenseIncomeFilter.expenseIncome
                    settings.createTypeItem(type)
                } else {
                    null
                }
            )
        }

        /**
         * CHARGE, PAYMENT and ALL map to strings, with ALL sharing the filterAll text used by the
         * type label. Other values give empty text.
         */
        @JvmStatic
        fun createOperationItem(
            settings: BraveTecItems,
            type: CardOperationTypeFilter.Type
        ): FilterLabel.Operation =
            FilterLabel.Operation(
                transaction = when (type) {
                    CardOperationTypeFilter.Type.CHARGE -> settings.stringLoader.getString(ResourceIds2.filterCharge)
                    CardOperationTypeFilter.Type.PAYMENT -> settings.stringLoader.getString(ResourceIds2.filterPayment)
                    CardOperationTypeFilter.Type.ALL -> settings.stringLoader.getString(ResourceIds2.filterAll)
                    else -> ""
                }
            )
    }
}
