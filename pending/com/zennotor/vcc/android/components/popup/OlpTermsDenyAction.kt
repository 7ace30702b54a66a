/*
 * Deny-click handler that runs the optional callback; with a null callback the click does nothing.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

class OlpTermsDenyAction(private val denyButtonAction: (() -> Unit)?) {

    fun onButtonClick(dialog: DemoBaseDialog, which: Int) {
        denyButtonAction?.invoke()
    }
}
