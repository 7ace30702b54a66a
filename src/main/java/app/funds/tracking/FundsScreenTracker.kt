/*
 * Reports funds screen views and events to two analytics sinks. The implementation delegates to
 * static helpers in a nested companion, which take the screen name from the fixed FUND tag. The
 * tracker's mutable screenName is read only as a parameter on contextual-help events. Because the
 * implementation is scoped to AppScope, one instance and its screenName are shared by every caller
 * in that component.
 */
package app.funds.tracking

import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.funds.domain.tracker.FundsTrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject
import screen.tracking.ScreenTracker

interface FundsScreenTracker {

    val trackerManager: AnalyticsTracker

    val lanlaVioTrackingApi: ScreenTracker

    var screenName: String?

    fun trackScreen()

    fun trackEvent(event: FundsTrackerTag.Fund.Event)

    fun trackNavigation(option: NavigationOption)

    abstract class FundsScreenTrackerHelper {
        companion object {
            /**
             * Inside run, this.screenName is the FUND tag's name, not tracker.screenName, so both
             * sinks always receive the same fixed name.
             */
            fun trackScreen(tracker: FundsScreenTracker) {
                FundsTrackerTag.Fund.FUND.run {
                    tracker.trackerManager.trackScreen(this.screenName)
                    tracker.lanlaVioTrackingApi.trackScreen(this.screenName)
                }
            }

            fun trackEvent(tracker: FundsScreenTracker, event: FundsTrackerTag.Fund.Event) {
                FundsTrackerTag.Fund.FUND.run {
                    // Contextual help is reported as a generic element click
                    val fundsEvent = when (event) {
                        FundsTrackerTag.Fund.Event.CONTEXTUAL_HELP -> "click_element"
                        else -> event.eventName
                    }

                    // Example: CONTEXTUAL_HELP is sent as click_element with event_label from
                    // clickFormat, gp_type set to tracker.screenName (or an empty string when that
                    // is null) and app_interface set to personal. Any other event goes out under
                    // its own eventName with null params.
                    val params: Map<String, String>? = when (event) {
                        FundsTrackerTag.Fund.Event.CONTEXTUAL_HELP -> mapOf(
                            "event_label" to TrackerTag.clickFormat(event.eventName),
                            "gp_type" to (tracker.screenName.orEmpty()),
                            "app_interface" to "personal"
                        )

                        else -> null
                    }
                    tracker.trackerManager.trackEvent(this.screenName, fundsEvent, params)
                }
            }

            fun trackNavigation(tracker: FundsScreenTracker, option: NavigationOption) {
            }
        }
    }

    @AppScope
    @ContributesBinding(AppScope::class)
    class FundsScreenTrackerImpl @Inject constructor(
        override val trackerManager: AnalyticsTracker,
        override val lanlaVioTrackingApi: ScreenTracker
    ) : FundsScreenTracker {

        /**
         * Starts null and is set by callers; it only feeds gp_type and never changes which screen
         * name is tracked.
         */
        override var screenName: String? = null

        override fun trackScreen() {
            FundsScreenTrackerHelper.trackScreen(this)
        }

        override fun trackEvent(event: FundsTrackerTag.Fund.Event) {
            FundsScreenTrackerHelper.trackEvent(this, event)
        }

        override fun trackNavigation(option: NavigationOption) {
            FundsScreenTrackerHelper.trackNavigation(this, option)
        }
    }
}
