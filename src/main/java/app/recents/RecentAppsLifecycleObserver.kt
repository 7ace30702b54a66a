/*
 * Switches activities into and out of "recent apps mode" so their thumbnails can be hidden. As an
 * ActivityLifecycleCallbacks, it tracks the current activity and starts the HardwareKeyWatcher on
 * attach and stops it on detach. Home and Recent Apps key presses, plus every pause, set the mode
 * to true. Every resume sets it to false. Activities change mode only if they implement
 * RecentAppsModeListener and the config has isThumbnailHidden set.
 */
package app.recents

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.logError
import injection.config.AppScope
import util.extensions.logTag

@AppScope
class RecentAppsLifecycleObserver(
    private val hardwareKeyWatcher: HardwareKeyWatcher,
    private val thumbnailConfig: ThumbnailHidingConfig
) : Application.ActivityLifecycleCallbacks, HardwareKeyWatcher.HardwareKeyListener {

    /**
     * Target for key callbacks. It is set on attach and cleared on detach, so key presses after a
     * pause reach no activity.
     */
    private var currentActivity: Activity? = null

    private fun attach(activity: Activity) {
        currentActivity = activity
        hardwareKeyWatcher.start(this)
    }

    private fun detach() {
        currentActivity = null
        hardwareKeyWatcher.stop()
    }

    override fun onHomeKey() {
        currentActivity?.let { triggerRecentAppsMode(it, true) }
    }

    override fun onRecentAppsKey() {
        currentActivity?.let { triggerRecentAppsMode(it, true) }
    }

    fun triggerRecentAppsMode(activity: Activity, inRecentAppsMode: Boolean) {
        // Each call is logged through logError before the config check, including calls that
        // change nothing.
        logError(logTag(), "triggerRecentAppsMode: inRecentAppsMode $inRecentAppsMode")
        if (!thumbnailConfig.isThumbnailHidden) return
        if (activity is RecentAppsModeListener) {
            activity.setRecentAppsMode(inRecentAppsMode)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // At creation the watcher starts only when hiding is on. Resume attaches regardless of the
        // config.
        if (thumbnailConfig.isThumbnailHidden) attach(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        attach(activity)
        triggerRecentAppsMode(activity, false)
    }

    override fun onActivityPaused(activity: Activity) {
        // The mode is set before detach, because detach stops the watcher and clears the current
        // activity.
        triggerRecentAppsMode(activity, true)
        detach()
    }

    override fun onActivityDestroyed(activity: Activity) = detach()

    override fun onActivityStarted(activity: Activity) {    }

    override fun onActivityStopped(activity: Activity) {    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {    }
}
