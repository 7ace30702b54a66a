/*
 * Runs the optional accept action when the screensharing approve button is clicked, ignoring both
 * arguments.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

internal class ScreensharingAcceptButtonClickListener(
    private val acceptButtonAction: (() -> Unit)?
) : (DemoBaseDialog, Int) -> Unit {
    override fun invoke(dialog: DemoBaseDialog, which: Int) {
        // A null action makes the click do nothing.
        acceptButtonAction?.invoke()
    }
}
