/*
 * Tracks one activity, as a pair of stack scope id and class name, process-wide and across
 * saved-instance-state restarts. restoreState records the first activity it sees or reloads the
 * record from the bundle, and saveState writes the record back. The finishing and destroyed
 * callbacks clear the record when that same activity goes away. After a reset, restoring from a
 * bundle is skipped, so stale saved state cannot revive a cleared record.
 */
package oblerio

import android.app.Activity
import android.os.Bundle
import eu.pelravex.vas.matchers.Pair2
import parcel.serialization.getParcelable

object ObleRioStackMonitor {

    private var activityRecord: Pair2<String?, String>? = null
    private var stackCleared: Boolean = false

    private fun createRecord(activityStackScopeId: String?, activity: Activity): Pair2<String?, String> {
        return Pair2(activityStackScopeId, getActivityClassName(activity))
    }

    private fun getActivityClassName(activity: Activity): String {
        return activity::class.java.name
    }

    private fun saveRecord(activityStackScopeId: String?, activity: Activity) {
        activityRecord = createRecord(activityStackScopeId, activity)
    }

    private fun isRecordMatching(activityStackScopeId: String?, activity: Activity): Boolean {
        val record = activityRecord
        if (record != null && activityStackScopeId == record.first && getActivityClassName(activity) == record.second) {
            return true
        }

        return false
    }

    fun reset() {
        activityRecord = null
        stackCleared = true
    }

    fun saveState(outState: Bundle) {
        outState.putParcelable(KEY, activityRecord)
    }

    fun restoreState(activityStackScopeId: String?, activity: Activity, savedInstanceState: Bundle?) {
        // Only the first call after start or reset records anything; later activities leave the
        // record alone.
        if (activityRecord != null) {
            return
        }

        if (savedInstanceState == null) {
            saveRecord(activityStackScopeId, activity)
        } else {
            // Only reset sets stackCleared, and nothing here sets it back to false. Once it is
            // set, every later bundle restore is ignored, while a call with a null bundle still
            // records.
            if (stackCleared) {
                return
            }

            activityRecord = savedInstanceState.getParcelable(KEY, Pair2::class) as Pair2<String?, String>?
            if (activityRecord == null) {
                saveRecord(activityStackScopeId, activity)
            }
        }
    }

    val recordedClassName: String?
        get() = activityRecord?.second

    fun onActivityFinishing(activityStackScopeId: String?, activity: Activity) {
        // Both isFinishing and a match on scope id and class name are required. A finishing
        // activity of another class leaves the record in place.
        if (activity.isFinishing) {
            if (isRecordMatching(activityStackScopeId, activity)) {
                reset()
            }
        }

    }

    fun onActivityDestroyed(activityStackScopeId: String?, activity: Activity) {
        if (isRecordMatching(activityStackScopeId, activity)) {
            reset()
        }
    }

    private const val KEY = "eu.pelravex.vas.appcomponents.ObleRioStackMonitor.save_key"
}
