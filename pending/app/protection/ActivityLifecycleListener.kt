/*
 * Applies screenshot protection through the host when each activity is created, but only if the
 * configured response is the notify action. When an activity is destroyed, the host's block
 * registry unsecures it. All other lifecycle events are ignored.
 */
package app.protection

import app.detection.ResponseAction
import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Application activity listener that secures and unsecures activities.
 */
class ActivityLifecycleListener(private val host: ScreenshotBlocker) :
	Application.ActivityLifecycleCallbacks {
	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		host.log.verbose("Activity created")
		if (host.config.getAction().response == ResponseAction.NotifyAction.instance) {
			 // The registry clears the flag first and the host then secures the activity; under
			 // any other response action the new activity is left untouched.
			 host.blockRegistry.clearSecureFlag(activity)
			 host.log.info("MDP004: C-MDP-SS-XLOADER-BLOCKED-SCREENSHOT")
			 host.secureActivity(activity)
		}
	}

	override fun onActivityStarted(activity: Activity) {}
	override fun onActivityResumed(activity: Activity) {}
	override fun onActivityPaused(activity: Activity) {}
	override fun onActivityStopped(activity: Activity) {}
	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
	override fun onActivityDestroyed(activity: Activity) {
		// Runs for every destroyed activity, whatever response action was checked at creation.
		host.blockRegistry.unsecureActivity(activity)
	}
}
