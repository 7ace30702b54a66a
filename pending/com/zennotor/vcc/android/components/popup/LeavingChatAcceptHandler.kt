/*
 * Click handler for the leaving-chat positive button; runs the accept action if given, ignoring
 * dialog and button.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

internal class LeavingChatAcceptHandler(private val acceptButtonAction: (() -> Unit)?) :
    (DemoBaseDialog, Int) -> Unit {

    override fun invoke(dialog: DemoBaseDialog, button: Int) {
        acceptButtonAction?.invoke()
    }
}
