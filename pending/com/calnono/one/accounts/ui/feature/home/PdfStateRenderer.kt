/*
 * Maps the PDF document state onto the fragment the same way as the Excel state: a generic error,
 * a loader toggle, or the empty-filter page.
 */
package com.calnono.one.accounts.ui.feature.home

internal fun AccountsHomeFragment.renderViewModelPdfDocumentState(state: AccountsHomeViewModel.FileDocumentState) {
    when (state) {
        AccountsHomeViewModel.FileDocumentState.Error -> setError()
        is AccountsHomeViewModel.FileDocumentState.InProgress -> manageLoadingView(state.showLoading)
        AccountsHomeViewModel.FileDocumentState.NoReference -> noFilterView.showNoFilterResultsPage()
    }
}
