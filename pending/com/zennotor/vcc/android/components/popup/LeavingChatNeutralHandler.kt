/*
 * Click handler for the leaving-chat neutral button; runs the neutral action when non-null,
 * ignoring dialog and button.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

internal class LeavingChatNeutralHandler(private val neutralButtonAction: (() -> Unit)?) :
    (DemoBaseDialog, Int) -> Unit {

    override fun invoke(dialog: DemoBaseDialog, button: Int) {
        neutralButtonAction?.invoke()
    }
}
