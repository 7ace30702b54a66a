/*
 * Hands the text of an authorization input on a form dialog to an accept callback when one of the
 * dialog's buttons is pressed.
 */
package com.zennotor.vcc.android.components.popup

import app.dialog3.FormDialog
import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

class SmsAcceptAction(private val acceptButtonAction: Function1<String, Unit>, private val inputAuthorizationId: String) :
    Function2<DemoBaseDialog, Int, Unit> {

    fun onSmsAccepted(dialog: DemoBaseDialog, buttonIndex: Int) {

        (dialog as? FormDialog)?.let {
            // Unlike the login and password actions, this callback takes the plain string rather
            // than an array, and any dialog that is not a FormDialog is skipped.
            acceptButtonAction.invoke(it.getTextById(inputAuthorizationId))
        }
    }

    override fun invoke(p1: DemoBaseDialog, p2: Int) {
        onSmsAccepted(p1, p2)
    }
}
