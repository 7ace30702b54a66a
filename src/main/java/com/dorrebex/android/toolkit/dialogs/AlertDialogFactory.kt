/*
 * Contract for building a plain Dialog from an AlertDialogConfig, with one listener for its
 * buttons.
 */
package com.dorrebex.android.toolkit.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

interface AlertDialogFactory {
    fun createDialog(
        alertDialogConfig: AlertDialogConfig,
        context: Context,
        clickListener: DialogInterface.OnClickListener
    ): Dialog
}
