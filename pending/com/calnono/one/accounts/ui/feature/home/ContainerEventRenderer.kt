/*
 * Routes filter events from the container view model into the home fragment. An updated filter
 * becomes a FilteredAccount intent that carries the whole event, and a confirm-dialog event hides
 * the signature views.
 */
package com.calnono.one.accounts.ui.feature.home

import com.calnono.one.accounts.ui.feature.AccountsContainerViewModel

internal fun AccountsHomeFragment.renderContainerViewModelEvent(it: AccountsContainerViewModel.FilterEvent) {
    when (it) {
        is AccountsContainerViewModel.FilterEvent.FilterUpdated -> {
            accountsHomeViewModel.processIntent(AccountsHomeViewModel.Intent.FilteredAccount, it)
        }
        AccountsContainerViewModel.FilterEvent.ShowConfirmDialog -> hideSignatureViews()
        AccountsContainerViewModel.FilterEvent.None -> {
            // Do nothing
        }
    }
}
