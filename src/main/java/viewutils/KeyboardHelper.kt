package viewutils

import android.app.Dialog
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** The soft keyboard under a dialog. */
object KeyboardHelper {

    /**
     * Hides the soft keyboard of the focused view (the dialog's, else its activity's). LoaderDialog
     * calls it on every touch.
     */
    fun hideKeyboardOnTouch(dialog: Dialog) {
        val focused = dialog.currentFocus ?: dialog.ownerActivity?.currentFocus ?: return
        (dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
