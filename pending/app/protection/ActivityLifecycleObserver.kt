/*
 * Tracks activities for overlay protection while it is enabled. Each newly created activity is
 * added to the owner's jobQueue and removed again when destroyed. It gets a touch filter at
 * creation only if protection is initialized or absent and the package list is ready and
 * non-empty.
 */
package app.protection

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityLifecycleObserver(private val owner: OverlayDetector) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (owner.config.getOverlayProtection().isEnabled()) {
            owner.jobQueue.add(activity)

            // A null protection instance counts as ready. hasPackages stays null until the list is
            // ready, so the filter is skipped both when the list is not ready and when it is
            // empty.
            val antivirusReady = OverlayDetector.getProtection()?.isInitialized() ?: true
            val listReady = owner.listReady
            val hasPackages = if (listReady) owner.packageNames.isNotEmpty() else null
            if (antivirusReady && hasPackages == true) {
                owner.applyTouchFilter(activity)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        owner.jobQueue.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle?) {}
}
