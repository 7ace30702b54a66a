/*
 * Creates a FormDialogBuilder on this context, runs the lambda on it, and returns the builder.
 */
package app.dialogs.form

import android.content.Context

fun Context.buildFormDialog(action: (FormDialogBuilder).() -> Unit) =
    FormDialogBuilder(this)
        .apply { action() }
