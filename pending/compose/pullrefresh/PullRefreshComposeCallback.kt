/*
 * Wraps a refresh lambda as a no-argument function. Each call either runs the lambda directly or,
 * when Compose tracking is enabled, builds a PullRefreshTracker from a clock-based measurement
 * source and a new action factory, and the tracker runs the lambda. Debug logging happens only in
 * the tracking branch.
 */
package compose.pullrefresh

import app.logging.Logger
import app.measure.ClockMeasurementSource
import app.tracking.ComposeTracking
import app.tracking.TimeSources
import app.useraction.DefaultUserActionFactory
import com.dynatrace.android.compose.SemanticsManager

class PullRefreshComposeCallback(
    private val onRefresh: () -> Unit
) : () -> Unit {
    private val callbackName = ComposeTracking.tagPrefix + "PullRefreshComposeCallback"

    override fun invoke() = trigger()

    fun trigger() {
        // With tracking off, onRefresh runs and no tracking objects are created.
        if (!ComposeTracking.enabled.get()) {
            onRefresh()
        } else {
            val measurementProvider = ClockMeasurementSource(TimeSources.clock)
            val userActionFactory = DefaultUserActionFactory()
            val pullRefreshInfo = PullRefreshInfo(onRefresh)

            if (ComposeTracking.debug) {
                Logger.debug(callbackName, "onUA: $pullRefreshInfo")
            }

            val pullRefreshTracker = PullRefreshTracker(
                measurementProvider = measurementProvider,
                userActionFactory = userActionFactory,
                pullRefreshInfo = pullRefreshInfo,
                semanticsName = SemanticsManager.a()
            )

            // In this branch the tracker calls onRefresh, so the lambda still runs once per
            // trigger.
            pullRefreshTracker.trackRefresh(onRefresh)
        }
    }
}
