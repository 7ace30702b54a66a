/*
 * Function object that forwards each sheet event to the fragment's handleAlertEvent, suspending
 * until that call finishes.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel

private class HandleAlertEventReference(private val receiver: GartaVoPinFragment) {

    suspend operator fun invoke(p1: VerificationSheetViewModel.SheetEvent) {
        receiver.handleAlertEvent(p1)
    }

}
