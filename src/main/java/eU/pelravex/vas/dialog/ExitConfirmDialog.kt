/*
 * Shows a confirmation dialog whose only button finishes the hosting activity; back-press
 * cancelling is turned off on the fragment and touch-outside cancelling on the dialog, so the user
 * leaves it through the button.
 */
package eu.pelravex.vas.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.android.resource.MessageIds

class ExitConfirmDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context)
            .setTitle(MessageIds.exitDialogTitle)
            .setMessage(MessageIds.exitDialogMessage)
            .setPositiveButton(MessageIds.exitDialogButton) { dialog: DialogInterface, _: Int -> this.finishActivity(dialog) }
            .create().apply {
                // disable cancel by touching outside the dialog
                setCanceledOnTouchOutside(false)
            }
    }

    private fun finishActivity(dialogInterface: DialogInterface) {
        // The activity is null when the fragment is detached, and then the click only closes the
        // dialog.
        activity?.finish()
    }
}
