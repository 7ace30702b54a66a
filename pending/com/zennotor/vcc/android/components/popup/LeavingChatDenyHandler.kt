/*
 * Click handler for the leaving-chat negative button; runs the deny action if non-null, ignoring
 * both arguments.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

internal class LeavingChatDenyHandler(private val denyButtonAction: (() -> Unit)?) :
    (DemoBaseDialog, Int) -> Unit {

    override fun invoke(dialog: DemoBaseDialog, button: Int) {
        denyButtonAction?.invoke()
    }
}
