/*
 * Builds AmortizationPlanTrackerImpl instances from two injected providers. get resolves both
 * providers on every call and hands the results to newInstance, so the factory keeps no tracker
 * between calls. create only wraps the providers.
 */
package loan.tracking

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import loan.tracking.AmortizationPlanTracker.AmortizationPlanTrackerImpl
import screen.tracking.ScreenTracker

class AmortizationPlanTrackerFactory(
  private val trackerManager: Provider<AnalyticsTracker>,
  private val lanlaVioTrackingApi: Provider<ScreenTracker>
) : Factory<AmortizationPlanTrackerImpl> {
  public override fun `get`(): AmortizationPlanTrackerImpl =
      newInstance(trackerManager.get(), lanlaVioTrackingApi.get())

  public companion object {
    @JvmStatic
    @MethodMarker()
    public fun create(
      trackerManager: Provider<AnalyticsTracker>,
      lanlaVioTrackingApi: Provider<ScreenTracker>
    ): AmortizationPlanTrackerFactory =
        AmortizationPlanTrackerFactory(trackerManager, lanlaVioTrackingApi)

    // Constructs the tracker directly from dependencies that are already resolved, without going
    // through any Provider.
    @JvmStatic
    @MethodMarker()
    public fun newInstance(trackerManager: AnalyticsTracker,
        lanlaVioTrackingApi: ScreenTracker): AmortizationPlanTrackerImpl =
        AmortizationPlanTrackerImpl(trackerManager, lanlaVioTrackingApi)
  }
}
