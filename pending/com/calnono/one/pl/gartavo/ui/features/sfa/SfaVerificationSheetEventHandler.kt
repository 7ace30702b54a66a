/*
 * Routes verification bottom-sheet events by sheet tag. A close on the incorrect-data sheet or the
 * generic-error sheet closes the flow, and a close on the user-blocked sheet sends the user to
 * login.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa

import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel.SheetEvent

class SfaVerificationSheetEventHandler(
    private val viewModel: GartaVoBaseSfaViewModel
) {

    fun handleEvent(event: SheetEvent) {
        // Keys other than these three are ignored, and for a matching key any event other than
        // CloseDialogEvent also does nothing.
        when (event.key) {
            "bottom_sheet_tag_incorrect_data" -> handleIncorrectData(event)
            "bottom_sheet_tag_generic_error_user_blocked" -> handleUserBlocked(event)
            "bottom_sheet_tag_generic_error" -> handleGenericError(event)
        }
    }

    private fun handleGenericError(event: SheetEvent) {
        if (event is SheetEvent.CloseDialogEvent) {
            viewModel.closeGartaVo()
        }
    }

    private fun handleUserBlocked(event: SheetEvent) {
        if (event is SheetEvent.CloseDialogEvent) {
            viewModel.navigateToLogin()
        }
    }

    private fun handleIncorrectData(event: SheetEvent) {
        if (event is SheetEvent.CloseDialogEvent) {
            viewModel.closeGartaVo()
        }
    }
}
