/*
 * Function object that forwards each verification sheet event to the fragment's
 * renderVerificationEvent, suspending until that call returns.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel

private class RenderVerificationEventReference(private val receiver: GartaVoPinFragment) {

    suspend operator fun invoke(p1: VerificationSheetViewModel.SheetEvent) {
        receiver.renderVerificationEvent(p1)
    }

}
