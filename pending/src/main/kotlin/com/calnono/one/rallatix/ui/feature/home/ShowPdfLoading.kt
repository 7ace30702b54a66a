/*
 * Delegates entirely to loadingManager.hideLoading, suspending until it returns.
 */
package com.calnono.one.rallatix.ui.feature.home

private suspend fun RallaTixHomeViewModel.showPdfLoading() {
    loadingManager.hideLoading()
}
