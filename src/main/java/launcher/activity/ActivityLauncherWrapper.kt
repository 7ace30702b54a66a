/*
 * Hides a private ActivityLauncher implementation behind getters for its context and caller. Calls
 * to launch are passed straight to that implementation.
 */
package launcher.activity

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller as c_2
import androidx.activity.result.ActivityResultLauncher as d_2

class ActivityLauncherWrapper(
    context: Context,
    launcher: c_2
) {
    private val activityLauncher: ActivityLauncher = ActivityLauncherImpl(context, launcher)

    fun getLauncher(): c_2 = activityLauncher.launcher

    fun getContext(): Context = activityLauncher.context

    fun launch(intent: Intent?, activityResultLauncher: d_2<Intent>) {
        activityLauncher.launch(intent, activityResultLauncher)
    }

    private class ActivityLauncherImpl(
        context: Context,
        launcher: c_2
    ) : ActivityLauncher(
        context = context,
        launcher = launcher
    ) {

        override fun launch(intent: Intent?, activityResultLauncher: d_2<Intent>) {
            // A null intent is ignored, so nothing is launched and the result launcher never runs.
            intent?.let { activityResultLauncher.launch(it) }
        }
    }

}
