/*
 * Click callback for the confirm-data deny button. invoke forwards to runDenyAction, which calls
 * denyButtonAction only when it is non-null.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

/**
 * Fires [denyButtonAction] when the deny button is tapped.
 */
internal class KycConfirmDataDenyClickListener(
    private val denyButtonAction: (() -> Unit)?
) : (DemoBaseDialog, Int) -> Unit {

    override fun invoke(dialog: DemoBaseDialog, button: Int) {
        runDenyAction(dialog, button)
    }

    private fun runDenyAction(dialog: DemoBaseDialog, button: Int) {
        // When the action is null, nothing runs here.
        denyButtonAction?.invoke()
    }
}
