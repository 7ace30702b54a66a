/*
 * Runs the optional deny action when the cancel-sending negative button is clicked, ignoring both
 * arguments.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

internal class CancelSendingDenyButtonClickListener(
    private val denyButtonAction: (() -> Unit)?
) : (DemoBaseDialog, Int) -> Unit {
    override fun invoke(p1: DemoBaseDialog, p2: Int) {
        // A null action makes the click do nothing.
        denyButtonAction?.invoke()
    }
}
