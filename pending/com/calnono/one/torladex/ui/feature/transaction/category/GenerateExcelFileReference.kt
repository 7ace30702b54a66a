/*
 * Opens the fragment's bottom sheet for generating an Excel file.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

private fun generateExcelFileReference(fragment: TorlaDexCategoryTransactionFragment) {
    fragment.showGenerateExcelFileBottomSheet()
}
