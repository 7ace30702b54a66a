package app.lifecycle3

import android.app.Activity

/**
 * Each of the four lifecycle callbacks has an empty default body, so an implementation may
 * override any subset.
 */
interface ActivityLifecycleAction {
    fun onStart(activity: Activity) {}
    fun onResume(activity: Activity) {}
    fun onPause(activity: Activity) {}
    fun onStop(activity: Activity) {}
}
