/*
 * Activity lifecycle callback that, each time an activity starts, marks its window FLAG_SECURE
 * when the injected ValidityCheck reports valid. That flag blocks screenshots and display on
 * non-secure screens.
 */
package misania

import android.app.Activity
import android.view.WindowManager
import pl.britero.britero24.system.debug.ActivityLifecycleCallbacksAdapter
import transfer.validation2.ValidityCheck

class SecureWindowCallbacks(
    private val appBuildTypeProvider: ValidityCheck,
) : ActivityLifecycleCallbacksAdapter() {

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)

        if (appBuildTypeProvider.isValid()) {
            // Passing the flag as both value and mask sets only that bit, and when the check fails
            // nothing is cleared.
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }
    }
}
