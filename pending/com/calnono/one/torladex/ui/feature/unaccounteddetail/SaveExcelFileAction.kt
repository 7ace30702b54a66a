/*
 * Hides the fragment's loading indicator, then passes the file to the fragment's tracker.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import java.io.File

private class SaveExcelFileAction(
    private val fragment: TorlaDexUnaccountedDetailFragment,
    private val file: File?
) {
    suspend operator fun invoke() {
        fragment.loadingFragmentManager.hideLoading(fragment)
        // A null file skips tracking; loading is still hidden.
        file?.also { fragment.tracker.track(it) }
    }
}
