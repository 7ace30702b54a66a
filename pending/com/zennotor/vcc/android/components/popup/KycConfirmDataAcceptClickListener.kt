/*
 * Click callback for the confirm-data accept button. invoke forwards to runAcceptAction, which
 * calls acceptButtonAction only when it is non-null.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

/**
 * Fires [acceptButtonAction] when the accept button is tapped.
 */
internal class KycConfirmDataAcceptClickListener(
    private val acceptButtonAction: (() -> Unit)?
) : (DemoBaseDialog, Int) -> Unit {

    override fun invoke(dialog: DemoBaseDialog, button: Int) {
        runAcceptAction(dialog, button)
    }

    private fun runAcceptAction(dialog: DemoBaseDialog, button: Int) {
        // When the action is null, nothing runs here.
        acceptButtonAction?.invoke()
    }
}
