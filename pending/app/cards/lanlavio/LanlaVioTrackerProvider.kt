package app.cards.lanlavio

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import analytics2.AnalyticsTracker
import screen.tracking.ScreenTracker

/**
 * Each get() builds a new LanlaVioTracker and reads both providers at that moment, so no
 * instance is shared between calls.
 */
class LanlaVioTracker_Factory(
  private val trackerManagerProvider: a_2<AnalyticsTracker>,
  private val lanlaVioTrackingApiProvider: a_2<ScreenTracker>
) : e_2<LanlaVioTracker> {
  override fun `get`(): LanlaVioTracker = newInstance(trackerManagerProvider.get(),
      lanlaVioTrackingApiProvider.get())

  public companion object {
    @JvmStatic
    public fun create(trackerManagerProvider: a_2<AnalyticsTracker>,
        lanlaVioTrackingApiProvider: a_2<ScreenTracker>): LanlaVioTracker_Factory =
        LanlaVioTracker_Factory(trackerManagerProvider, lanlaVioTrackingApiProvider)

    // Builds the tracker directly from ready instances, bypassing the providers.
    @JvmStatic
    public fun newInstance(trackerManager: AnalyticsTracker, lanlaVioTrackingApi: ScreenTracker):
        LanlaVioTracker = LanlaVioTracker(trackerManager, lanlaVioTrackingApi)
  }
}
