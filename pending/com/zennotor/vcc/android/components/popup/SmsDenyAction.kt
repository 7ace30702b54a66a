/*
 * Deny-button handler for the SMS dialog that runs an optional callback and ignores its arguments.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

class SmsDenyAction(private val denyButtonAction: Function0<Unit>?) :
    Function2<DemoBaseDialog, Int, Unit> {

    fun onSmsDenied(dialog: DemoBaseDialog, buttonIndex: Int) {
        // Does nothing if the callback is null.
        denyButtonAction?.invoke()
    }

    override fun invoke(p1: DemoBaseDialog, p2: Int) {
        onSmsDenied(p1, p2)
    }
}
