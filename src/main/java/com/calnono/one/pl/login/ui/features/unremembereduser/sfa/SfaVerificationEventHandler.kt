/*
 * Routes verification bottom-sheet events to the view model according to their key. For the
 * incorrect-data and time-expired keys, only a close-dialog event reloads the unregistered login.
 * Every other key, and every other event type under these keys, is ignored.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa

import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel

class SfaVerificationEventHandler(private val viewModel: BaseSfaViewModel) {
    fun onVerificationEvent(event: VerificationSheetViewModel.SheetEvent) {
        // Keys must match these strings exactly, and both handled keys lead to the same reload.
        when (event.key) {
            "bottom_sheet_tag_incorrect_data" -> handleIncorrectData(event)
            "errorTimeExpiredTag" -> handleTimeExpired(event)
        }
    }

    private fun handleIncorrectData(event: VerificationSheetViewModel.SheetEvent) {
        if (event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent) {
            viewModel.loadUnregisteredLogin()
        }
    }

    private fun handleTimeExpired(event: VerificationSheetViewModel.SheetEvent) {
        if (event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent) {
            viewModel.loadUnregisteredLogin()
        }
    }
}
