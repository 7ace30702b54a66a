/*
 * Renders the options state. Loading toggles the loader, a carousel payload updates the carousel,
 * errors show their message, and no apps shows the empty-account view with only a message.
 */
package com.calnono.one.accounts.ui.feature.home

internal fun AccountsHomeFragment.renderViewModelOptionsState(it: AccountsHomeViewModel.OptionsState) {
    when (it) {
        is AccountsHomeViewModel.OptionsState.Loading -> manageLoadingView(it.show)
        is AccountsHomeViewModel.OptionsState.ShowCarousel -> carouselView.updateCarousel(it.carousel)
        is AccountsHomeViewModel.OptionsState.Error -> setError(it.message)
        AccountsHomeViewModel.OptionsState.NoApps ->
            homeView.manageEmptyAccountView(show = true, showTypeError = TypeErrorEmpty.ONLY_MESSAGE)
    }
}
