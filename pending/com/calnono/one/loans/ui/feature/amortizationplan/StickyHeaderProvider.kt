package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.compose.runtime.Composable
import com.calnono.flame.components.view.tab.SegmentedControlItem

/**
 * Returns the transaction type tabs for the sticky header, or null when there is nothing to show.
 */
@Composable
internal fun AmortizationPlanFragment.resolveStickyHeaders(isEmpty: Boolean): List<SegmentedControlItem>? {
    val transactionsNotEmpty = !isEmpty
    val transactionsTypes = AmortizationPlanViewModel.TransactionType.entries
    // Returns null, not an empty list, when there are no transactions or the enum has no entries.
    return if (transactionsNotEmpty && transactionsTypes.isNotEmpty())
        mapTransactionTypesEntry(transactionsTypes)
    else null
}
