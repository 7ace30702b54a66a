/*
 * A Dagger-style factory that builds LanlaVioTrackerImpl from two injected providers. create wraps
 * the providers in a new factory, and get resolves them and then delegates to newInstance, which
 * calls the constructor.
 */
package fraud.tracking

import analytics2.AnalyticsTracker
import dagger.internal.Factory
import javax.inject.Provider
import screen.tracking.ScreenTracker

/**
 * Both providers are resolved on every get(), so each call builds a new LanlaVioTrackerImpl.
 */
class LanlaVioTrackerProvider(
   private val trackerManager: Provider<AnalyticsTracker>,
   private val lanlaVioTrackingApi: Provider<ScreenTracker>
) : Factory<LanlaVioTracker.LanlaVioTrackerImpl> {
   override fun `get`(): LanlaVioTracker.LanlaVioTrackerImpl =
       newInstance(trackerManager.get(), lanlaVioTrackingApi.get())

   companion object {
      @JvmStatic
      fun create(trackerManager: Provider<AnalyticsTracker>,
          lanlaVioTrackingApi: Provider<ScreenTracker>): LanlaVioTrackerProvider =
         LanlaVioTrackerProvider(trackerManager, lanlaVioTrackingApi)

      // Static, so callers that already hold resolved dependencies can build the tracker without a
      // factory.
      @JvmStatic
      fun newInstance(trackerManager: AnalyticsTracker, lanlaVioTrackingApi: ScreenTracker):
          LanlaVioTracker.LanlaVioTrackerImpl =
         LanlaVioTracker.LanlaVioTrackerImpl(trackerManager, lanlaVioTrackingApi)
   }
}
