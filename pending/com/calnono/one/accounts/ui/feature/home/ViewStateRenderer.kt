/*
 * Maps the accounts state onto the home view and the carousel: loading, carousel, account error
 * and area display. Its two error kinds both reach setError with their message.
 */
package com.calnono.one.accounts.ui.feature.home

internal fun AccountsHomeFragment.renderViewModelAccountsState(it: AccountsHomeViewModel.AccountsState) {
    when (it) {
        AccountsHomeViewModel.AccountsState.Loading -> homeView.displayLoading()
        AccountsHomeViewModel.AccountsState.ShowCarousel -> carouselView.show()
        AccountsHomeViewModel.AccountsState.AccountError -> homeView.changeVisibilityAccountError()
        is AccountsHomeViewModel.AccountsState.ShowArea -> homeView.displayAreas()
        is AccountsHomeViewModel.AccountsState.Error -> setError(it.errorMessage)
        is AccountsHomeViewModel.AccountsState.AreaError -> setError(it.message)
    }
}
