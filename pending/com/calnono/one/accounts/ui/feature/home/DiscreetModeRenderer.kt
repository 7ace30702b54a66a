/*
 * Hides both adapters' details while discreet, updates the filter view's discreet mode, then
 * requests session user preferences.
 */
package com.calnono.one.accounts.ui.feature.home

internal fun AccountsHomeFragment.renderViewModelDiscreetMode(isDiscreet: Boolean) {
    accountAdapter.setVisibleDetail(isDiscreet.not())
    tabsAdapter.setVisibleDetail(isDiscreet.not())
    filtersView.changeDiscreetModeFilter()
    accountsHomeViewModel.getSessionUserPreferences()
}
