/*
 * Reports screen views and events to an analytics tracker, and also passes each screen view's
 * fraud context to a screen tracker. The nested implementation gets both trackers through its
 * constructor and inherits the default methods unchanged.
 */
package fraud.tracking

import analytics2.AnalyticsTracker
import app.analytics.events2.AnalyticsEvent
import app.fraud.tracking.track
import com.calnono.one.funds.domain.tracker.ScreenTrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import screen.tracking.ScreenTracker

interface LanlaVioTracker {

   val lanlaVioTrackingApi: ScreenTracker
   val trackerManager: AnalyticsTracker

   fun trackScreenView(screen: ScreenTrackerTag) {
      trackerManager.trackScreen(screen.screenName)
      lanlaVioTrackingApi.track(screen.fraudContext)
   }

   fun trackEvent(
      screen: ScreenTrackerTag,
      event: AnalyticsEvent,
      extraParams: Map<String, String>? = null
   ) {
      // Events reach only the analytics tracker, and extraParams is passed through as given,
      // including null.
      trackerManager.trackEvent(screen.screenName, event.eventName, extraParams)
   }

   /**
    * One instance per AppScope, bound as LanlaVioTracker.
    */
   @AppScope
   @ContributesBinding(AppScope::class)
   class LanlaVioTrackerImpl(
      override val trackerManager: AnalyticsTracker,
      override val lanlaVioTrackingApi: ScreenTracker,
   ) : LanlaVioTracker

}
