package app.mobileauth

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.calnono.one.pl.mobileauth.ui.feature.model.WebViewMobileAuthResult

/**
 * Sets the mobile authentication result code as the OK result of the hosting activity
 */
fun Fragment.setMobileAuthResult(result: WebViewMobileAuthResult) {
    // Throws IllegalStateException when not attached to an activity.
    val activity = requireActivity()
    val bundle = Intent().apply {
        // The reader of the result must use this same key.
        putExtra("MOBILE_AUTH_RESULT_ARG", result.code)
    }
    activity.setResult(Activity.RESULT_OK, bundle)
}
