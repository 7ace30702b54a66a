/*
 * Runs the supplied onTimeout callback when the order timeout dialog reports a result; register
 * has to be called first.
 */
package eu.pelravex.vas.order4

import android.content.Context
import eu.pelravex.android.dialog.DialogManager

class OrderTimeoutDialogHandler(private val context: Context, private val dialogs: DialogManager, private val onTimeout: () -> Unit) {

    fun register() {
        // Both listener arguments are ignored, so any outcome triggers onTimeout.
        dialogs.registerListener(DIALOG_ORDER_TIMEOUT) { _, _ ->
            onTimeout()
        }
    }

    companion object {
        private const val DIALOG_ORDER_TIMEOUT = "DIALOG_ORDER_TIMEOUT"
    }
}
