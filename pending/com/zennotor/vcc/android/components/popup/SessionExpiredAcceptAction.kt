/*
 * Click handler for the session-expired button. It runs the custom action when one was given;
 * otherwise it asks the component's exit navigator to go back.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

class SessionExpiredAcceptAction(
    private val acceptButtonAction: (() -> Unit)?,
    private val component: DemoNewPopupRenderingComponent
) {

    fun onButtonClick(dialog: DemoBaseDialog, which: Int) {
        if (acceptButtonAction != null) {
            acceptButtonAction.invoke()
        } else {
            // No custom action given: fall back to the exit navigation
            component.exitActionsNavigator.onBackPressed()
        }
    }
}
