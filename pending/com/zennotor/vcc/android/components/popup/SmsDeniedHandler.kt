/*
 * Click handler for the authorization-cancel button; runs the deny action when non-null, ignoring
 * the dialog and button index.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

internal class SmsDeniedHandler(private val denyButtonAction: (() -> Unit)?) :
    (DemoBaseDialog, Int) -> Unit {

    override fun invoke(dialog: DemoBaseDialog, button: Int) {
        denyButtonAction?.invoke()
    }
}
