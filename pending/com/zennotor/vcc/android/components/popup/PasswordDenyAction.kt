/*
 * Deny-button handler for the password dialog that runs an optional callback and ignores its
 * arguments.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

class PasswordDenyAction(private val denyButtonAction: Function0<Unit>?) :
    Function2<DemoBaseDialog, Int, Unit> {

    fun onPasswordDenied(dialog: DemoBaseDialog, buttonIndex: Int) {
        // A null callback means nothing runs.
        denyButtonAction?.invoke()
    }

    override fun invoke(p1: DemoBaseDialog, p2: Int) {
        onPasswordDenied(p1, p2)
    }
}
