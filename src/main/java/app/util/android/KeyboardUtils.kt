/*
 * Shows and hides the soft keyboard through the system InputMethodManager, logging any exception
 * instead of passing it to the caller.
 */
package app.util.android

import android.content.Context
import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.logging4.Logger2

object KeyboardUtils {
    private val TAG: String = KeyboardUtils::class.java.simpleName

    @JvmStatic
    fun hideSoftInput(
        context: Context,
        windowToken: IBinder
    ) {
        try {
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flags 0 asks for no special hide behaviour.
            inputManager.hideSoftInputFromWindow(windowToken, 0)
        } catch (e: Exception) {
            Logger2.logAny(TAG, e)
        }
    }

    @JvmStatic
    fun hideKeyboard(context: Context, myEditText: EditText?) {
        // A null EditText makes this a no-op.
        myEditText?.let {
            hideSoftInput(context, it.windowToken)
        }
    }

    @JvmStatic
    fun showKeyboard(context: Context, myEditText: EditText) {
        try {
            // Focus is requested first, since showSoftInput acts on the view that holds input
            // focus.
            myEditText.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(myEditText, 0)
        } catch (e: Exception) {
            Logger2.logAny(TAG, e)
        }
    }
}
