package secure

import android.app.Dialog
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import viewutils.trackDialogTouch

/*
 * Secure screens of the private area shown in their own dialog window. A dialog's window does not
 * share its activity's window flags: FLAG_SECURE (no screenshots or screen recording, blank
 * recents thumbnail) set on the activity (BaseActivity, SecureWindowManager) does not cover the
 * dialog, so the dialog copies it. Touches inside the dialog do not reach the activity either,
 * and are reported to it as user activity (session timeout), as TouchTrackingDialog does.
 */

/** Called from onCreate: each time the fragment starts, its dialog takes the activity's secure flag. */
fun DialogFragment.registerSecureScreen() {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) enableSecureFlag()
    })
}

/** Sets FLAG_SECURE on the dialog's window while the host activity's window has it. */
fun DialogFragment.enableSecureFlag() {
    val activityFlags = activity?.window?.attributes?.flags ?: return
    if (activityFlags and WindowManager.LayoutParams.FLAG_SECURE != 0) {
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
}

/** Called from the dialog's dispatchTouchEvent, before normal dispatch. */
fun Dialog.dispatchTouchEventSecureScreen() {
    trackDialogTouch(this)
}
