/*
 * Forwards a verification bottom sheet SheetEvent, unchanged, to the fragment's
 * renderVerificationSheetEvent, which decides how to render it.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel

private suspend fun verificationEventReference(
    fragment: TorlaDexCategoryTransactionFragment,
    event: VerificationSheetViewModel.SheetEvent
) {
    fragment.renderVerificationSheetEvent(event)
}
