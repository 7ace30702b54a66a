/*
 * Passes the password field's text from a form dialog to an accept callback when one of the
 * dialog's buttons is pressed.
 */
package com.zennotor.vcc.android.components.popup

import app.dialog3.FormDialog
import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

class PasswordAcceptAction(private val acceptButtonAction: Function1<Array<String>, Unit>, private val passwordFieldId: String) :
    Function2<DemoBaseDialog, Int, Unit> {

    fun onPasswordAccepted(dialog: DemoBaseDialog, buttonIndex: Int) {

        (dialog as? FormDialog)?.let {
            // Only a FormDialog reaches the callback, and the password text is wrapped in a
            // one-element array to fit the callback's type.
            acceptButtonAction.invoke(arrayOf(it.getTextById(passwordFieldId)))
        }
    }

    override fun invoke(p1: DemoBaseDialog, p2: Int) {
        onPasswordAccepted(p1, p2)
    }
}
