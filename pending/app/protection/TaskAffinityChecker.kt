/*
 * Compares an activity's task affinity with its application's affinity to decide whether the two
 * count as the same task.
 */
package app.protection

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import antivirus.Antivirus

internal class TaskAffinityChecker(private val context: Context, private val packageResolver: InstalledPackages) {

    private val log = ConfigNode("THD", Antivirus.getLogLevel())
    companion object {
        // Returns true when the activity has no affinity, has the same affinity as the app, or has
        // one containing a dot. With app affinity "app", the activity affinity "app:sub" returns
        // true and "other" returns false.
        fun isSameTaskAffinity(packageInfo: PackageInfo, activityInfo: ActivityInfo): Boolean {
            activityInfo.taskAffinity?.apply {
                if(this == packageInfo.applicationInfo.taskAffinity)
                    return true
                // an affinity without a '.' must be a sub-affinity of the application's one
                if(!contains('.') && !startsWith("${packageInfo.applicationInfo.taskAffinity}:"))
                    return false
            }
            return true
        }
    }

}
