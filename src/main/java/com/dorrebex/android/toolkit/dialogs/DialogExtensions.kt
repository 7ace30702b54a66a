/*
 * Helpers that set a dialog window's gravity, doing nothing if there is no window, and use an
 * alert's own parameter as its message.
 */
package com.dorrebex.android.toolkit.dialogs

import android.app.Dialog
import android.view.Gravity

fun Dialog.setGravity(gravity: Int) {
    window?.setGravity(gravity)
}

fun Dialog.setGravityBottom() = setGravity(Gravity.BOTTOM)

fun DialogActionBuilder.Alert<String>.withParamAsMessage() = withMessage { it }

fun DialogActionBuilder.Alert<Int>.withParamAsMessageRes() = withMessageRes { it }
