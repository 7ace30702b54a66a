/*
 * Base fragment that turns its stored AlertDialogConfig into an AppCompat alert dialog and reports
 * every button click and cancellation through confirmDialogSelection. Subclasses choose only the
 * builder.
 */
package com.dorrebex.android.toolkit.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.dorrebex.android.toolkit.fragments.nonNull
import com.dorrebex.android.toolkit.fragments.parcelableArg
import eu.pelravex.android.dialog.BaseDialogFragment
import eu.pelravex.android.dialog.ButtonClickedEvent
import eu.pelravex.android.dialog.DialogEvent
import eu.pelravex.android.dialog.EventType

abstract class BaseAppCompatAlertDialogFragment : BaseDialogFragment() {
    protected abstract fun createBuilder(context: Context): AlertDialog.Builder
    /**
     * Backed by a parcelable fragment argument. It must be set before onCreateDialog reads it,
     * which createInstance does.
     */
    internal var config by nonNull(parcelableArg<AlertDialogConfig>())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancelability is set on the fragment, so a non-cancelable config also blocks dismissal
        // by back press and by touching outside.
        isCancelable = config.isCancelable
        // The click id is the DialogInterface BUTTON constant of the pressed button and goes into
        // ButtonClickedEvent. Cancelling sends an event of type CANCELLED instead.
        return createBuilder(requireContext()).setupWith(
            config,
            DialogInterface.OnClickListener { _, id -> confirmDialogSelection(ButtonClickedEvent(id)) })
            .setOnCancelListener { confirmDialogSelection(DialogEvent(EventType.CANCELLED)) }
            .create()
    }
}
