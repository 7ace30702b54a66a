/*
 * Ties each order state error to a dialog tag built from its enum name, so OrderAlreadySubmitted
 * gets DIALOG_TAG_OrderAlreadySubmitted. showDialog builds an info dialog with a shared title and
 * the error's message and shows it under that tag. showWithListener only attaches a callback to
 * the tag, and showAllErrors attaches an empty callback for every error.
 */
package eu.pelravex.vas.checkout

import android.content.Context
import com.dorrebex.android.toolkit.dialogs.DialogIconType
import dialogs4.SimpleDialogs
import eu.pelravex.android.dialog.DialogManager
import app.android.resource.MessageIds

/**
 * Registers listeners for and shows the dialogs about order state errors
 */
class OrderStateDialogs(
    private val context: Context,
    private val dialogManager: DialogManager
) {

    fun showAllErrors() {
        OrderStateError.entries.forEach(::showWithListener)
    }

    fun showWithListener(error: OrderStateError, listener: () -> Unit = {}){
        // Both callback arguments are ignored, and the listener runs with no arguments.
        dialogManager.registerListener(error.tag) { _, _ ->
            listener()
        }
    }

    fun showDialog(error: OrderStateError, listener: () -> Unit = {}){
        val dialog = SimpleDialogs.forContext(context)
            .createTitleMessage(MessageIds.orderStateDialogTitle, error.messageId, DialogIconType.INFO)
        dialogManager.showDialog(error.tag, dialog) { _, _ ->
            listener()
        }
    }

    enum class OrderStateError(val messageId: Int) {
        InvalidOrderState(MessageIds.invalidOrderState),
        OrderAlreadySubmitted(MessageIds.orderAlreadySubmitted),
        OrderAlreadyCancelled(MessageIds.orderAlreadyCancelled);

        val tag = "DIALOG_TAG_$name"
    }
}
