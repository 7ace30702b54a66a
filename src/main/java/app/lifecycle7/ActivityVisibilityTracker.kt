/*
 * Counts resumed activities, adding one on each resume and subtracting one on each pause.
 * isInBackground is true only at zero, so the tracker must be registered before any activity
 * resumes.
 */
package app.lifecycle7

import android.app.Activity
import pl.britero.britero24.system.debug.ActivityLifecycleCallbacksAdapter as BaseActivityLifecycleCallbacks

object ActivityVisibilityTracker : BaseActivityLifecycleCallbacks() {

    private var resumedCount: Int = 0

    fun isInBackground(): Boolean {
        return resumedCount == 0
    }

    override fun onActivityResumed(activity: Activity) {
        resumedCount++
        super.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        resumedCount--
        super.onActivityPaused(activity)
    }
}
