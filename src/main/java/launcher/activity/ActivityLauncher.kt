/*
 * Abstract base holding a Context and an ActivityResultCaller. Subclasses decide how an Intent is
 * launched through a result launcher.
 */
package launcher.activity

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller as c_2
import androidx.activity.result.ActivityResultLauncher as d_2

abstract class ActivityLauncher(
    val context: Context,
    val launcher: c_2
) {
    abstract fun launch(intent: Intent?, activityResultLauncher: d_2<Intent>)
}
