/*
 * Shows the operation type bottom sheet after applying whichever of the filter, selection callback
 * and config are non-null; a null argument leaves the sheet's current value in place.
 */
package com.calnono.one.accounts.ui.feature.filter

import androidx.fragment.app.FragmentManager
import com.calnono.one.accounts.domain.model.filter.AccountTransactionTypeFilter
import app.bottomsheet2.BottomSheetConfig

fun OperationTypeBottomSheet.show(
    fragmentManager: FragmentManager,
    selectedTransactionTypeFilter: AccountTransactionTypeFilter?,
    config: BottomSheetConfig?,
    onOptionSelected: ((AccountTransactionTypeFilter) -> Unit)?,
    tag: String
) = apply {
    selectedTransactionTypeFilter?.let {
        setFilter(it)
    }
    onOptionSelected?.let {
        setOnFilterSelected(it)
    }
    config?.let {
        this.config = it
    }
    // Showing comes last so the sheet opens with these settings, and apply returns the sheet
    // itself.
    show(fragmentManager, tag)
}
