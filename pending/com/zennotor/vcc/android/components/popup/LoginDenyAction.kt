/*
 * Deny-button handler for the login dialog that runs an optional callback and ignores both
 * arguments.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

class LoginDenyAction(private val denyButtonAction: Function0<Unit>?) :
    Function2<DemoBaseDialog, Int, Unit> {

    fun onLoginDenied(dialog: DemoBaseDialog, buttonIndex: Int) {
        // Nothing runs when the callback is null.
        denyButtonAction?.invoke()
    }

    override fun invoke(p1: DemoBaseDialog, p2: Int) {
        onLoginDenied(p1, p2)
    }
}
