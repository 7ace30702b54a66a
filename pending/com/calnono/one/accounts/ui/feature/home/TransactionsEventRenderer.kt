/*
 * Handles home events from the container view model. Errors and updated transactions go to the
 * fragment, while block and unblock events change the date filter.
 */
package com.calnono.one.accounts.ui.feature.home

import com.calnono.one.accounts.ui.feature.AccountsContainerViewModel

internal fun AccountsHomeFragment.renderContainerViewModelHomeEvent(event: AccountsContainerViewModel.HomeEvent) {
    when (event) {
        is AccountsContainerViewModel.HomeEvent.Error -> setError(event.error)
        is AccountsContainerViewModel.HomeEvent.TransactionsUpdated -> setAccount(event.transactionsWrapper)
        AccountsContainerViewModel.HomeEvent.None -> {
            // Do nothing
        }
        AccountsContainerViewModel.HomeEvent.BlockDateFilter -> {
            filtersView.blockDateFilter()
            // Block and unblock both send FilterError(null) to the home view model after they
            // change the date filter.
            accountsHomeViewModel.processIntent(AccountsHomeViewModel.Intent.FilterError(null))
        }
        AccountsContainerViewModel.HomeEvent.UnblockDateFilter -> {
            filtersView.unblockDateFilter()
            accountsHomeViewModel.processIntent(AccountsHomeViewModel.Intent.FilterError(null))
        }
    }
}
