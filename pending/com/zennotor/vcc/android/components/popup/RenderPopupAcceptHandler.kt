/*
 * Click handler for the generic popup's positive button; runs the accept action when non-null,
 * ignoring its arguments.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

internal class RenderPopupAcceptHandler(private val acceptButtonAction: (() -> Unit)?) :
    (DemoBaseDialog, Int) -> Unit {

    override fun invoke(dialog: DemoBaseDialog, button: Int) {
        acceptButtonAction?.invoke()
    }
}
