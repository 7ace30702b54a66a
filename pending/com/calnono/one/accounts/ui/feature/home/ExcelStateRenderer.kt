/*
 * Maps the Excel document state onto the fragment. An error shows the generic error, progress
 * toggles the loader, and a missing reference shows the empty-filter page.
 */
package com.calnono.one.accounts.ui.feature.home

internal fun AccountsHomeFragment.renderViewModelExcelDocumentState(state: AccountsHomeViewModel.ExcelDocumentState) {
    when (state) {
        AccountsHomeViewModel.ExcelDocumentState.Error -> setError()
        is AccountsHomeViewModel.ExcelDocumentState.InProgress -> manageLoadingView(state.showLoading)
        AccountsHomeViewModel.ExcelDocumentState.NoReference -> noFilterView.showNoFilterResultsPage()
    }
}
