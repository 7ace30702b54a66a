package viewutils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

/**
 * Touches in a dialog do not reach its activity's onUserInteraction, which is where the private
 * area reschedules the session timeout (PrivateActivity). The dialogs call this from
 * dispatchTouchEvent so a user working in a dialog counts as active.
 */
fun trackDialogTouch(dialog: Dialog) {
    (dialog.ownerActivity ?: dialog.context.findActivity())?.onUserInteraction()
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
