/*
 * Clears one filter criterion, picked by the tapped label, or every criterion for any other label.
 * It then either applies the result or drops the filter from the transactions state.
 */
package com.calnono.one.rallatix.ui.feature.home

import app.savings.model.QuavaVioTransactionFilterModel
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import filter.AmountFilter
import filter.TextFilter
import filteritems.FilterEntry
import filteritems.FilterLabel
import kotlinx.coroutines.flow.update

private suspend fun RallaTixHomeViewModel.applyFilterRemoval(
    type: FilterEntry,
    filter: QuavaVioTransactionFilterModel?,
) {
    // Each of the four named labels resets only its own sub-filter to its default. Any other entry
    // builds a fresh default model, so that branch is never null, even when filter is null.
    val newFilter = when (type) {
        is FilterLabel.Concept -> filter?.copy(textFilter = TextFilter())
        is FilterLabel.Date2 -> filter?.copy(dateFilter = DateFilter())
        is FilterLabel.Amount -> filter?.copy(amountFilter = AmountFilter())
        is FilterLabel.Transaction -> filter?.copy(expenseIncomeFilter = ExpenseIncomeFilter())
        else -> QuavaVioTransactionFilterModel()
    }

    // Null only when filter was null and the label was one of the four named ones. In that case
    // the state filter is cleared and a delayed loader is shown instead.
    newFilter?.let {
        applyNewFilter(newFilter = it)
    } ?: run {
        transactionsStateMutable.update {
            it.copy(filter = null)
        }
        loadingManager.showDelay()
    }
}
