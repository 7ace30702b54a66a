/*
 * Only delegates to the loading manager's suspending hideLoading call.
 */
package com.calnono.one.rallatix.ui.feature.home

private suspend fun RallaTixHomeViewModel.showLoadMorePdfLoading() {
    loadingManager.hideLoading()
}
