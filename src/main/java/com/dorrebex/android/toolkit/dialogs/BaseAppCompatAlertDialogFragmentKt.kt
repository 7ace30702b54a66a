/*
 * Copies an AlertDialogConfig onto an AppCompat builder, skipping each unset part, and returns the
 * same builder for chaining.
 */
@file:JvmName("BaseAppCompatAlertDialogFragmentKt")

package com.dorrebex.android.toolkit.dialogs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal fun AlertDialog.Builder.setupWith(
    dialogConfig: AlertDialogConfig,
    clickListener: DialogInterface.OnClickListener
) = apply {
    dialogConfig.title?.let(this::setTitle)
    dialogConfig.message?.let(this::setMessage)
    // All buttons share one listener, which tells them apart by its which argument.
    dialogConfig.positiveButton?.let { setPositiveButton(it, clickListener) }
    dialogConfig.neutralButton?.let { setNeutralButton(it, clickListener) }
    dialogConfig.negativeButton?.let { setNegativeButton(it, clickListener) }
    // 0 means no icon, because 0 is never a valid resource id.
    if (dialogConfig.icon != 0) {
        setIcon(dialogConfig.icon)
    }
}
