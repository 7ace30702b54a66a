/*
 * Delivers a `ParcelableTarget` to the start-window activity. If the current activity already has
 * that exact class, the target runs on the host executor. Otherwise an intent carrying the target
 * is built and handed first to `navigateUpTo`. If that fails, the intent is started directly when
 * `ObleRioStackMonitor` recorded no class name. When a class name was recorded, the navigator
 * instead goes up to that recorded activity, carrying the start intent inside a request. The
 * `navigating` flag lets only the first navigating call of an instance proceed.
 */
package eu.pelravex.vas.intent

import android.content.ComponentName
import android.content.Intent
import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.vas.action2.DynamicActionIntentManipulator
import eu.pelravex.vas.action2.ParcelableTarget
import eu.pelravex.vas.navigation.ActivityIntentRequest
import eu.pelravex.vas.navigation.ActivityScreen
import eu.pelravex.vas.navigation.IntentHolder
import eu.pelravex.vas.navigation.ScreenContext
import oblerio.ObleRioStackMonitor

class ActivityNavigator(
    private val host: ScreenContext
) : ValueAction<ParcelableTarget> {
    /**
     * Set on the first navigation and never cleared here, so later calls on this instance do
     * nothing unless the current activity is already the start window.
     */
    private var navigating = false

    private fun attachArguments(intent: Intent, target: ParcelableTarget?) {
        DynamicActionIntentManipulator(target).writeToIntent(intent)
    }

    override fun execute(target: ParcelableTarget?) {
        val screen = host.navigation.router.getScreen(ActivityScreen.START_WINDOW)
        val activity = host.activity
        // Compares exact classes, so a subclass of the start-window activity takes the navigation
        // path.
        if (activity::class.java == screen.getActivityClass()) {
            // A null target does nothing here.
            target?.let { host.executor.execute(it) }
        } else if (!navigating) {
            navigating = true
            val intent = Intent(activity, screen.getActivityClass())
            attachArguments(intent, target)

            // The recorded name is captured into a local before `reset()` runs.
            val recordedClassName = ObleRioStackMonitor.recordedClassName
            ObleRioStackMonitor.reset()
            // When up-navigation to the start window succeeds, the recovery path is skipped.
            if (activity.navigateUpTo(intent)) return
            if (recordedClassName == null) {
                activity.startActivity(intent)
                return
            }

            // Go up to the recorded activity, handing it the start window intent
            val recoveryIntent =
                Intent().setComponent(
                    ComponentName(
                        activity, recordedClassName
                    )
                )
            // The recovery intent carries the start-window intent wrapped as an
            // `ActivityIntentRequest`, not the bare target.
            attachArguments(recoveryIntent, ActivityIntentRequest(intent, true))
            // If the recorded activity cannot be reached by going up, the start-window intent is
            // started directly.
            if (!activity.navigateUpTo(recoveryIntent)) {
                activity.startActivity(intent)
            }
        }
    }

    companion object NavigationChecker {

        @JvmStatic
        fun isNavigable(target: ParcelableTarget?): Boolean {
            // True only for an `IntentHolder` whose `isRetained()` returns true; null and all
            // other target types give false.
            return target is IntentHolder && (target as IntentHolder).isRetained()
        }
    }
}
