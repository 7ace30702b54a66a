/*
 * Ends the wait for Excel generation by hiding the loading dialog.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import java.io.File

private suspend fun generateExcelFileEffect(
    fragment: TorlaDexCategoryTransactionFragment,
    file: File?
) {
    fragment.loadingManager.hideLoadingDialog(fragment)
    // A null file leaves only the dialog hidden, and nothing is shown.
    file?.let { fragment.dialogHelper.showExcelFile(it) }
}
