/*
 * Runs an optional callback when a dialog's accept button is clicked, ignoring the dialog and the
 * button index.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

class DisabledPermissionAcceptAction(private val acceptButtonAction: Function0<Unit>?) :
    Function2<DemoBaseDialog, Int, Unit> {

    fun onAcceptClicked(dialog: DemoBaseDialog, buttonIndex: Int) {
        // A null callback makes the click a no-op.
        acceptButtonAction?.invoke()
    }

    override fun invoke(p1: DemoBaseDialog, p2: Int) {
        onAcceptClicked(p1, p2)
    }
}
