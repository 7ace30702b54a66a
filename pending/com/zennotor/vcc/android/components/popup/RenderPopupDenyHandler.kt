/*
 * Click handler for the generic popup's negative button; runs the deny action when non-null,
 * ignoring its arguments.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

internal class RenderPopupDenyHandler(private val denyButtonAction: (() -> Unit)?) :
    (DemoBaseDialog, Int) -> Unit {

    override fun invoke(dialog: DemoBaseDialog, button: Int) {
        denyButtonAction?.invoke()
    }
}
