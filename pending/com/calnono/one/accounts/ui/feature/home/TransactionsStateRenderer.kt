/*
 * Renders the transactions state of the home view model: filter errors, loading, date-filter
 * blocking, important messages and the discreet-mode notice. An applied filter can reset the
 * account and the dates.
 */
package com.calnono.one.accounts.ui.feature.home

import com.calnono.one.accounts.R

internal fun AccountsHomeFragment.renderViewModelTransactionsState(state: AccountsHomeViewModel.TransactionsState) {
    when (state) {
        AccountsHomeViewModel.TransactionsState.NoFilterState -> noFilterView.showNoFilterResultsPage()
        is AccountsHomeViewModel.TransactionsState.Error -> showFilterError(state.message)
        is AccountsHomeViewModel.TransactionsState.Loading -> manageLoadingView(state.show)
        // Having no transactions blocks the date filter, and having some unblocks it.
        AccountsHomeViewModel.TransactionsState.NoTransactionsToFilter -> filtersView.blockDateFilter()
        AccountsHomeViewModel.TransactionsState.TransactionsToFilter -> filtersView.unblockDateFilter()
        AccountsHomeViewModel.TransactionsState.HideImportant -> hideImportantMessage()
        // Discreet mode reuses the filter-error display, passing the hidden-values string.
        AccountsHomeViewModel.TransactionsState.ShowDiscreetMode -> showFilterError(R.string.common_hidden_values)
        AccountsHomeViewModel.TransactionsState.ShowImportant -> showImportantMessages()
        AccountsHomeViewModel.TransactionsState.NoUserApplicationsState -> {
            // Do nothing
        }
        is AccountsHomeViewModel.TransactionsState.FilterApplied -> {
            // Only an unfiltered state with a non-null address resets the account and the filter
            // values. A filtered state or a null address changes nothing.
            if (!state.isFiltered && state.address != null) {
                setAccount(state.address)
                filtersView.setFiltersValues(state.appliedDatesFilters)
            }
        }
    }
}
