/*
 * Bundles date, text, amount, expense-income and operation-type filters with a transaction type
 * and card filter settings, and reports whether any relevant filter is set. resolveFilterType
 * chooses a category from which sub-filters are active, and isActive uses that category to decide
 * which sub-filters count. Because transactionType is a var, changing it can change the resolved
 * category and so the result of isActive.
 */
package com.calnono.one.cards.domain.model.filter

import cardsettings.CardFilterSettings
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.domain.model.common.CurrencyModel
import filter.AmountFilter
import filter.Filter2
import filter.TextFilter

data class BraveTecModel(
    val dateFilter: DateFilter = DateFilter(),
    val textFilter: TextFilter = TextFilter(),
    val amountFilter: AmountFilter = AmountFilter(),
    val expenseIncomeFilter: ExpenseIncomeFilter = ExpenseIncomeFilter(),
    val cardOperationTypeFilter: CardOperationTypeFilter = CardOperationTypeFilter(),
    var transactionType: TransactionType = TransactionType.SETTLED,
    val currency: CurrencyModel? = null,
    val cardsConfig: CardFilterSettings,
) : Filter2 {

    enum class FilterType {
        CONCEPT,
        MIXED,
        DATE,
        OPERATION,
        ALL
    }

    /**
     * An active operation-type filter short-circuits to true, so OPERATION, which is resolved only
     * in that case, never reaches the else branch; DATE does, and there date or amount count.
     * Example: with concept filtering on and SETTLED, setting only amount resolves to ALL and
     * returns true.
     */
    override fun isActive() = when {
            cardOperationTypeFilter.isActive() -> true
            else -> when (resolveFilterType()) {
                FilterType.CONCEPT -> textFilter.isActive()
                FilterType.MIXED -> textFilter.isActive() || dateFilter.isActive()
                FilterType.ALL -> {
                    dateFilter.isActive()
                            || textFilter.isActive()
                            || amountFilter.isActive()
                            || expenseIncomeFilter.isActive()
                }
                else -> dateFilter.isActive() || amountFilter.isActive()
            }
        }

    fun resolveFilterType(): FilterType {
        // Concept filtering off or NEXT_SETTLEMENT always yields ALL.
        return if (cardsConfig.isConceptFilterEnabled && transactionType == TransactionType.SETTLED) {
            when {
                cardOperationTypeFilter.isActive() -> {
                    if (dateFilter.isActive()) {
                        if (textFilter.isActive()) FilterType.MIXED else FilterType.DATE
                    } else {
                        FilterType.OPERATION
                    }
                }
                textFilter.isActive() -> {
                    if (!dateFilter.isActive()) FilterType.CONCEPT
                    else {
                        // Text and date with only one of amount or expense-income set still give
                        // MIXED.
                        if (amountFilter.isActive() && expenseIncomeFilter.isActive()) {
                            FilterType.ALL
                        } else {
                            FilterType.MIXED
                        }
                    }
                }
                dateFilter.isActive() -> FilterType.DATE
                else -> FilterType.ALL
            }
        } else {
            FilterType.ALL
        }
    }

    enum class TransactionType {
        SETTLED,
        NEXT_SETTLEMENT
    }
}
